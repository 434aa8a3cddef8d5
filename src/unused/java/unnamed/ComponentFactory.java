/*
 * Supplies an object on demand from get, with kind choosing how. Kind 0 builds a container from a
 * component's dependencies and passes it to the component's factory. Kind 1 wraps a context and a
 * name in a bt1. Any other kind reads the Firebase data collection default into an eu0. The fields
 * first and second carry the inputs for the chosen kind and are cast separately in each case.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class ComponentFactory implements bm3 {

   public final int kind;
   public final Object first;
   public final Object second;


   public ComponentFactory(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object get() {
      // Stays true unless a stored preference or manifest metadata says otherwise.
      boolean enabled = true;
      switch(this.kind) {
      case 0:
         sk0 runtime = (sk0)this.first;
         yj0 component = (yj0)this.second;
         ok0 factory = component.f;
         jp container = new jp();
         HashSet immediate = new HashSet();
         HashSet provided = new HashSet();
         HashSet deferred = new HashSet();
         HashSet immediateSets = new HashSet();
         HashSet providedSets = new HashSet();
         // Each dependency lands in exactly one set by its c and b values: c of 0 goes to
         // immediate, or to immediateSets when b is 2; c of 2 goes to deferred; any other c goes
         // to provided, or to providedSets when b is 2.
         Iterator iterator = component.c.iterator();

         while(iterator.hasNext()) {
            ry0 dependency = (ry0)iterator.next();
            dn3 qualified = dependency.a;
            if(dependency.c == 0) {
               if(dependency.b == 2) {
                  immediateSets.add(qualified);
               } else {
                  immediate.add(qualified);
               }
            } else if(dependency.c == 2) {
               deferred.add(qualified);
            } else if(dependency.b == 2) {
               providedSets.add(qualified);
            } else {
               provided.add(qualified);
            }
         }

         if(!component.g.isEmpty()) {
            immediate.add(dn3.a(ym3.class));
         }

         // Unmodifiable views keep the factory from changing these sets through the container.
         container.U = Collections.unmodifiableSet(immediate);
         container.V = Collections.unmodifiableSet(provided);
         Collections.unmodifiableSet(deferred);
         container.W = Collections.unmodifiableSet(immediateSets);
         container.X = Collections.unmodifiableSet(providedSets);
         container.Y = runtime;
         return factory.j(container);
      case 1:
         Context context = (Context)this.first;
         String name = (String)this.second;
         return new bt1(context, name);
      default:
         ne1 app = (ne1)this.first;
         Context appContext = (Context)this.second;
         String persistenceKey = app.c();
         ym3 publisher = (ym3)app.d.b(ym3.class);
         eu0 storage = new eu0();
         // Device-protected storage is readable before the user first unlocks the device, so the
         // flag can be read early.
         Context deviceContext = appContext.createDeviceProtectedStorageContext();
         SharedPreferences preferences = deviceContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(persistenceKey), Context.MODE_PRIVATE);
         // A stored preference wins over manifest metadata, which is consulted only when no
         // preference exists; a missing metadata key also leaves the flag true.
         if(preferences.contains("firebase_data_collection_default_enabled")) {
            enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
         } else {
            try {
               PackageManager packageManager = deviceContext.getPackageManager();
               if(packageManager != null) {
                  ApplicationInfo applicationInfo = packageManager.getApplicationInfo(deviceContext.getPackageName(), PackageManager.GET_META_DATA);
                  if(applicationInfo != null) {
                     BaseBundle metaData = applicationInfo.metaData;
                     if(metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                     }
                  }
               }
            } catch (PackageManager.NameNotFoundException e) {
               // the default stays enabled
            }
         }

         storage.a = enabled;
         return storage;
      }
   }
}
