package unnamed;

import android.util.Log;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The local door proxy's accept loop (kind 23): each connection goes to LocalDoorServer.target,
 * its bytes piped both ways (TaskDispatcher 22), and both sockets close when both pipes end. The
 * loop ends when the listening socket closes.
 */
public final class ServerTask implements Runnable {
    public final int kind;
    public final ServerSocket socket;

    public ServerTask(int kind, ServerSocket socket) {
        this.kind = kind;
        this.socket = socket;
    }

    @Override
    public void run() {
        while (!this.socket.isClosed()) {
            Socket client;
            try {
                client = this.socket.accept();
            } catch (Exception closed) {
                return;
            }
            BackgroundTasks.startThread("jarvis-local-door-pipe", () -> serve(client));
        }
    }

    private static void serve(Socket client) {
        InetSocketAddress target = LocalDoorServer.target;
        try (Socket local = client; Socket door = new Socket(target.getHostString(), target.getPort())) {
            Thread up = BackgroundTasks.startThread("jarvis-local-door-pipe", () -> new TaskDispatcher(22, local, door).call());
            new TaskDispatcher(22, door, local).call();
            up.join();
        } catch (Exception error) {
            Log.w("JarvisLocalDoor", "door connection failed: " + error.getMessage());
        }
    }
}
