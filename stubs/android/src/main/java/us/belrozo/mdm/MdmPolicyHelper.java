// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package us.belrozo.mdm;

import com.belrozo.videobox.util.ZMPolicyDataHelper;

/** Device-management policies. No device manager configures the stand-in, so nothing is locked. */
public final class MdmPolicyHelper {
    /** ZMPolicyDataHelper's id of the mirror-effect policy. */
    private static final int POLICY_MIRROR_EFFECT = 64;

    private MdmPolicyHelper() {
    }

    public static boolean isMirrorEffectOn() {
        return ZMPolicyDataHelper.getInstance().getBooleanPolicy(POLICY_MIRROR_EFFECT, false);
    }

    public static boolean isMirrorEffectLocked() {
        return false;
    }
}
