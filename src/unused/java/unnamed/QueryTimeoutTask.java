/*
 * Runs one of two sweeps over a query client's pending queries. Type 0 fails each query whose
 * deadline has passed with SocketTimeoutException and removes it. Any other type clears the
 * outgoing queue, hands every pending query with an EOFException to a SwitchingConsumer, then
 * empties the pending queue.
 */
package unnamed;

import java.io.EOFException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class QueryTimeoutTask implements Runnable {
    public final int type;
    public final QueryClient owner;

    public QueryTimeoutTask(QueryClient queryClient, int i) {
        this.type = i;
        this.owner = queryClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QueryClient client = this.owner;
        switch (this.type) {
            case 0:
                Iterator iterator = client.pendingQueries.iterator();
                while (iterator.hasNext()) {
                    PendingQuery query = (PendingQuery) iterator.next();
                    // Comparing the difference with 0, rather than comparing the two values
                    // directly, keeps the check correct if nanoTime wraps around.
                    if (query.deadlineNanos - System.nanoTime() < 0) {
                        query.fail(new SocketTimeoutException("Query timed out"));
                        iterator.remove();
                    }
                }
                return;
            default:
                client.outgoing.clear();
                EOFException error = new EOFException("Client is closing");
                ConcurrentLinkedQueue pending = client.pendingQueries;
                pending.forEach(new SwitchingConsumer(3, error));
                pending.clear();
                return;
        }
    }
}
