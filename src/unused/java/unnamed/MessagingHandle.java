/*
 * Holds one FirebaseMessaging instance, set once in the constructor and kept in a final field.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingHandle {

    public final FirebaseMessaging messaging;

    public MessagingHandle(FirebaseMessaging firebaseMessaging) {
        this.messaging = firebaseMessaging;
    }
}
