/*
 * Runs a trigger's fire inside a suspending call.
 */
package unnamed

suspend fun fireTrigger(trigger: Trigger) {
    trigger.fire()
}
