/*
 * Callback that receives a permission result as a Boolean and routes it for the notifications
 * permission. When requiresPermission is false, the result is passed to
 * PermissionFlows.handleResult together with the three flags and eleven state holders captured at
 * construction. Otherwise permissionHandler is invoked with the permission type, the result and a
 * one-element list naming the Android POST_NOTIFICATIONS permission. All fields are final and only
 * read in invoke, so repeated calls see the same captured state.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class NotificationPermissionAction implements Callback {

   /**
    * When false, invoke handles the result through PermissionFlows instead of delegating to
    * permissionHandler.
    */
   public final boolean requiresPermission;
   /**
    * Used only when requiresPermission is true; it receives the permission type, the boxed result
    * and the permission name list.
    */
   public final ContentFunction permissionHandler;
   public final boolean flagW;
   public final boolean flagX;
   public final boolean flagY;
   public final StateHolder settingZ;
   public final StateHolder settingA0;
   public final StateHolder settingB0;
   public final StateHolder settingC0;
   public final StateHolder settingD0;
   public final StateHolder settingE0;
   public final StateHolder settingF0;
   public final StateHolder settingG0;
   public final StateHolder settingH0;
   public final StateHolder settingI0;
   public final StateHolder settingJ0;

   public NotificationPermissionAction(boolean requiresPermission,
                                       ContentFunction permissionHandler,
                                       boolean flagW,
                                       boolean flagX,
                                       boolean flagY,
                                       StateHolder settingZ,
                                       StateHolder settingA0,
                                       StateHolder settingB0,
                                       StateHolder settingC0,
                                       StateHolder settingD0,
                                       StateHolder settingE0,
                                       StateHolder settingF0,
                                       StateHolder settingG0,
                                       StateHolder settingH0,
                                       StateHolder settingI0,
                                       StateHolder settingJ0) {
      this.requiresPermission = requiresPermission;
      this.permissionHandler = permissionHandler;
      this.flagW = flagW;
      this.flagX = flagX;
      this.flagY = flagY;
      this.settingZ = settingZ;
      this.settingA0 = settingA0;
      this.settingB0 = settingB0;
      this.settingC0 = settingC0;
      this.settingD0 = settingD0;
      this.settingE0 = settingE0;
      this.settingF0 = settingF0;
      this.settingG0 = settingG0;
      this.settingH0 = settingH0;
      this.settingI0 = settingI0;
      this.settingJ0 = settingJ0;
   }

   @Override
   public final Object invoke(Object granted) {
      // The argument must be a Boolean: any other type makes the cast throw ClassCastException,
      // and a null makes the unboxing below throw NullPointerException.
      Boolean grantedValue = (Boolean) granted;
      boolean permissionGranted = grantedValue;
      PermissionType rootPermissionType = PermissionType.Notifications;
      if (!this.requiresPermission) {
         // Arguments go in the order handleResult takes them: the three flags, the eleven holders
         // in declaration order, then the permission type and the unboxed result.
         PermissionFlows.handleResult(
                 this.flagW,
                 this.flagX,
                 this.flagY,
                 this.settingZ,
                 this.settingA0,
                 this.settingB0,
                 this.settingC0,
                 this.settingD0,
                 this.settingE0,
                 this.settingF0,
                 this.settingG0,
                 this.settingH0,
                 this.settingI0,
                 this.settingJ0,
                 rootPermissionType,
                 permissionGranted
         );
      } else {
         // Only POST_NOTIFICATIONS is listed, matching the Notifications type passed alongside it.
         List permissions = CollectionUtils2.listOf("android.permission.POST_NOTIFICATIONS");
         this.permissionHandler.invoke(rootPermissionType, grantedValue, permissions);
      }

      // Unit is returned because invoke has no meaningful result to give back.
      return Unit.INSTANCE;
   }
}
