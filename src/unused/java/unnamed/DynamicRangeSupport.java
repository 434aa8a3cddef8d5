package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

/**
 * Interface reporting the supported dynamic range profiles, the profiles for a given z41 argument,
 * and the camera2 DynamicRangeProfiles object.
 */
public interface DynamicRangeSupport
{
    Set getSupportedProfiles();
    
    Set getProfilesFor(final z41 dynamicRange);
    
    DynamicRangeProfiles getDynamicRangeProfiles();
}
