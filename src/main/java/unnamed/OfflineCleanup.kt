package unnamed

import kotlinx.coroutines.cancelAndJoin

class OfflineCleanup(private val owner: OfflineManager, private val variant: Int) {
suspend operator fun invoke() {
	    when (variant) {
	        // Variant 0 clears everything; any other value resets the job, session and connection.
	        0 -> owner.clearAll()
	        else -> {
	            // Cancel the job and wait for it to finish before the state is cleared.
	            owner.jobField?.cancelAndJoin()
	            owner.jobField = null
	            owner.session = null
	            owner.connection = null
	            // Report the offline state to the listener.
	            owner.listener("Offline")
	        }
	    }
	}
}
