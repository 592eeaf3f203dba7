// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.ptapp;

public final class PTAppProtos {
    private PTAppProtos() {
    }

    public static final class RingtoneDataProto {
        private final String id;
        private final String displayName;
        private final String path;

        public RingtoneDataProto(String id, String displayName, String path) {
            this.id = id;
            this.displayName = displayName;
            this.path = path;
        }

        public String getId() {
            return id;
        }

        public String getDisplayName() {
            return displayName;
        }

        /** A URI string the player can open. */
        public String getPath() {
            return path;
        }
    }
}
