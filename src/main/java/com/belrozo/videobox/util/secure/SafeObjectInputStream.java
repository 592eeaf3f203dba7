/*
 * Restricts Java deserialization to a fixed allowlist of classes. resolveClass checks each class
 * name read from the stream and uses the default resolution only for a listed name; any other name
 * throws ClassNotFoundException, which stops the read. Callers read through it as they would a
 * plain ObjectInputStream.
 */
package com.belrozo.videobox.util.secure;

import com.belrozo.nydus.VideoCapCapability;
import com.belrozo.nydus.camera.CameraCapabilityModel;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.PinMsgAction;
import com.belrozo.videobox.view.bookmark.BookmarkItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.HashMap;

public final class SafeObjectInputStream extends ObjectInputStream {

    public SafeObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    protected SafeObjectInputStream() throws IOException {
        super();
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc)
            throws IOException, ClassNotFoundException {
        // add trust Class
        String name = desc.getName();
        // Names must match exactly, so subclasses of listed types and arrays not listed, such as
        // Integer[], are rejected. Number is listed because an Integer in the stream also carries
        // a descriptor for its superclass Number. A Long inside a listed HashMap is refused.
        if (name.equals(ArrayList.class.getName())
                || name.equals(HashMap.class.getName())
                || name.equals(Number.class.getName())
                || name.equals(Integer.class.getName())
                || name.equals(BookmarkItem.class.getName())
                || name.equals(VideoCapCapability.class.getName())
                || name.equals(GroupAction.class.getName())
                || name.equals(String[].class.getName())
                || name.equals(VideoCapCapability[].class.getName())
                || name.equals(PinMsgAction.class.getName())
                || name.equals(CameraCapabilityModel.class.getName())) {
            return super.resolveClass(desc);
        } else {
            throw new ClassNotFoundException("Unsupported trust Class: " + desc.getName()
                    + "Please use trust class");
        }
    }
}
