/*
 * Answers flag and state queries against a gateway session, choosing the query by type. Most types
 * read a state holder, the connection info or a channel's active value. Some combine an SMS
 * permission check with SMS support, and types 5 and 6 change the visible and pending flows
 * instead of reading. Several types give the same answer (0 and 17, 7 and 19, 8 and 10, 2 and 20,
 * 3 and 23, 4 and 24). Any unlisted type falls to the default, which returns connectedState like
 * type 9.
 */
package unnamed;

import java.util.Objects;

/**
 * The cases of the merged FlagSupplier that wait for their jobs (types 11, 14, 21 and 22, talk
 * mode's, and 12, the chat controller, are in src/main/java/unnamed/FlagSupplier.java).
 */
public final class FlagSupplier implements MainAction {
    @Override // unnamed.MainAction
    public final Object invoke() {
        Object valueOf;
        LocationMode locationMode = LocationMode.Off;
        // z is false, so the yes-or-no cases below return either Boolean.TRUE or a boxed false.
        boolean z = false;
        GatewaySession gatewaySession = this.session;
        switch (this.type) {
            case 0:
                valueOf = (Boolean) gatewaySession.enabledState.getValue();
                break;
            case 1:
                // True whenever the stored location mode is anything other than Off.
                return ((LocationMode) gatewaySession.locationModeState.getValue()) != locationMode ? Boolean.TRUE : z;
            case 2: {
                SmsAccess smsAccess = gatewaySession.sms;
                // True only when the check returns 0 for SEND_SMS and the SMS access reports
                // support; if either fails, the result is false.
                return (Permissions.check(smsAccess.context, "android.permission.SEND_SMS") == 0 && smsAccess.isSupported()) ? Boolean.TRUE : z;
            }
            case 3: {
                SmsAccess smsAccess = gatewaySession.sms;
                return (Permissions.check(smsAccess.context, "android.permission.READ_SMS") == 0 && smsAccess.isSupported()) ? Boolean.TRUE : z;
            }
            case 4:
                valueOf = Boolean.valueOf(gatewaySession.sms.isSupported());
                break;
            case 5:
                // Type 5 sets visible to true and pending to false, then emits on resetSignal, and
                // returns Unit rather than a flag.
                gatewaySession.visibleFlow.updateState(null, Boolean.TRUE);
                gatewaySession.pendingFlow.updateState(null, Boolean.FALSE);
                gatewaySession.resetSignal.emit(null);
                return Unit.INSTANCE;
            case 6:
                // Type 6 only clears the visible flag and leaves pending and the reset signal
                // untouched.
                gatewaySession.visibleFlow.updateState(null, Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                valueOf = gatewaySession.connectionInfo.getPrimary();
                break;
            case 8:
                valueOf = gatewaySession.connectionInfo.getSecondary();
                break;
            case 9:
                valueOf = (Boolean) gatewaySession.connectedState.getValue();
                break;
            case 10:
                valueOf = gatewaySession.connectionInfo.getSecondary();
                break;
            case 13:
                valueOf = (Boolean) gatewaySession.activeState.getValue();
                break;
            case 15:
                valueOf = gatewaySession.secondaryChannel.active;
                break;
            case 16:
                valueOf = gatewaySession.primaryChannel.active;
                break;
            case 17:
                valueOf = (Boolean) gatewaySession.enabledState.getValue();
                break;
            case 18:
                return (LocationMode) gatewaySession.locationModeState.getValue();
            case 19:
                valueOf = gatewaySession.connectionInfo.getPrimary();
                break;
            case 20: {
                SmsAccess smsAccess = gatewaySession.sms;
                return (Permissions.check(smsAccess.context, "android.permission.SEND_SMS") == 0 && smsAccess.isSupported()) ? Boolean.TRUE : z;
            }
            case 23: {
                SmsAccess smsAccess = gatewaySession.sms;
                return (Permissions.check(smsAccess.context, "android.permission.READ_SMS") == 0 && smsAccess.isSupported()) ? Boolean.TRUE : z;
            }
            case 24:
                valueOf = Boolean.valueOf(gatewaySession.sms.isSupported());
                break;
            case 25:
                // Checks RECORD_AUDIO alone, with no support check like the SMS cases have.
                return Permissions.check(gatewaySession.context, "android.permission.RECORD_AUDIO") == 0 ? Boolean.TRUE : z;
            case 26:
                valueOf = (Boolean) gatewaySession.readyState.getValue();
                break;
            // Any type not listed, including negative values, returns connectedState as type 9
            // does instead of throwing.
            default:
                valueOf = (Boolean) gatewaySession.connectedState.getValue();
                break;
        }
        return valueOf;
    }
}
