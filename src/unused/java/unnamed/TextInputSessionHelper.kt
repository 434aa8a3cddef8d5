@file:JvmName("TextInputSessionHelper")

package unnamed

/** Key under which an active text input session is looked up. */
@JvmField
val sessionKey = LocalKey(DefaultFactory.SESSION)

/**
 * Starts a text input session for this node. Fails if the node is not attached or if a
 * session is already present under [sessionKey].
 */
suspend fun NodeHolder.establishTextInputSession(
    onTextInputSessionInit: SessionInitBlock,
): Nothing {
    if (!node.isAttached) {
        Check.violation("establishTextInputSession called from an unattached node")
    }
    val platformTextInput = NodeLookups.textInputHost(this)
    // The owner's local scope is read here, which is why the attach check comes first.
    val readScope = NodeLookups.requireOwner(this).localScope as LocalReadScope
    val textInputSession = LocalReads.read(readScope, sessionKey)

    // Both branches must not return, since the function's type is Nothing.
    if (textInputSession == null) {
        // Start a new input session
        platformTextInput.startInputSession(onTextInputSessionInit)
    } else {
        // A session already stored under sessionKey fails this precondition.
        Check.checkPrecondition()
    }
}

/** Hands [onSessionInit] to the host to run the session; does not return normally. */
suspend fun TextInputHost.startInputSession(
    onSessionInit: SuspendBlock,
): Nothing {
    (this as TextInputHostImpl).startSession(onSessionInit)
}
