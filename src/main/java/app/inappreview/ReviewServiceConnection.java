/*
 * The service callback for ReviewServiceConnector: the binder from onServiceConnected is wrapped
 * in a ServiceConnectedTask and posted to the connector's main-thread handler, so it is handled in
 * order with the connector's other posted work.
 */
package app.inappreview;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Hands the connected service to the connector's handler, where the queued tasks run.
 */
final class ReviewServiceConnection implements ServiceConnection {

    final ReviewServiceConnector connector;

    ReviewServiceConnection(ReviewServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        connector.handler.post(new ServiceConnectedTask(this, binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The binding stays; the death recipient set in onServiceAttached has dropped the service,
        // and the system connects again once the service runs.
    }
}
