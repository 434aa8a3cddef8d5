package unnamed

import kotlinx.coroutines.cancelAndJoin

class OfflineCleanup(private val owner: OfflineManager, private val variant: Int) {
suspend operator fun invoke() {
	    when (variant) {
	        // Variant 0 clears everything; any other value resets the job, socket and connection.
	        0 -> owner.clearAll()
	        else -> {
	            // Cancel the job and wait for it to finish before the state is cleared.
	            owner.job?.cancelAndJoin()
	            owner.job = null
	            owner.socket = null
	            owner.connection = null
	            // Report the offline state to the listener.
	            owner.listener("Offline")
	        }
	    }
	}
}
