/*
 * Lists the conditions a feature can depend on, from the unconditional Always through camera,
 * location, SMS, call log and motion checks to DebugBuild.
 */
package unnamed;

public enum FeatureGate
{
    Always, 
    CameraEnabled, 
    LocationEnabled, 
    SendSmsAvailable, 
    ReadSmsAvailable, 
    RequestableSmsSearchAvailable, 
    CallLogAvailable, 
    MotionActivityAvailable, 
    MotionPedometerAvailable, 
    DebugBuild;
}
