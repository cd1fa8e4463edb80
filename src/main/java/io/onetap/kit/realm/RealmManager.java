/*
 * Runs a persistent task queue stored in a dedicated sync realm, driven by Realm change
 * notifications and connectivity changes. start() resets expired sessions, deletes finished tasks
 * and schedules recovery of stuck receipt and invoice uploads. It then watches tasks whose
 * stateCode is 0, and each change posts performPendingTasks to the main looper. That drain marks
 * due tasks pending and hands each to a handler built by the HandlerFactory. Handlers run in async
 * transactions on the default realm. Tasks that are not ONLINE run only while connected; otherwise
 * the manager registers for a connectivity callback and drains again when it fires.
 */
package io.onetap.kit.realm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import io.onetap.kit.OneTapKit;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.File;
import io.onetap.kit.realm.handler.AbstractHandler;
import io.onetap.kit.realm.handler.CreateInvoice;
import io.onetap.kit.realm.handler.CreateReceipt;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RSession;
import io.onetap.kit.sync.Manager;
import io.onetap.kit.sync.ManagerException;
import io.onetap.kit.sync.network.NetworkListener;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RealmManager implements Manager, NetworkListener.ConnectivityChange {
    /**
     * Instance of the sync realm from getRealmConfiguration, opened in the constructor; task
     * queries, marking and deletion of finished tasks go through it.
     */
    public Realm realm;
    /**
     * Only start() and stop() change this; the check keeps repeated calls from adding or removing
     * the change listener twice.
     */
    public State state = State.INACTIVE;
    /**
     * Default realm instance; handler transactions and upload recovery run through it rather than
     * through the sync realm.
     */
    public Realm asyncRealm;
    public Runnable drainRunnable = this::performPendingTasks;
    /**
     * Live results of tasks with stateCode 0, null until start() builds them; performPendingTasks
     * iterates them.
     */
    public RealmResults<RTask> tasks;
    public Application application;
    public HandlerFactory handlerFactory;
    public RealmChangeListener<RealmResults<RTask>> changeListener = this::onTasksChanged;
    public NetworkListener networkListener;
    public long delayMilliSeconds;
    public int maxRetryAttempts;
    public OneTapKit kit;
    public RealmConfiguration realmConfiguration;

    public RealmManager(Application application,OneTapKit kit) {
        this.application = application;
        this.kit = kit;
        try {
            // A schema mismatch raises RealmMigrationNeededException; in debug the sync realm is
            // deleted and reopened empty, otherwise the exception escapes the constructor.
            this.realm = Realm.getInstance(getRealmConfiguration());
        }catch (RealmMigrationNeededException e){
            if(OneTapKit.DEBUG){
                Realm.deleteRealm(getRealmConfiguration());
                this.realm = Realm.getInstance(getRealmConfiguration());
            }else {
                throw e;
            }
        }
        // Reuses the shared NetworkListener when one exists, otherwise creates one bound to the
        // application.
        networkListener = NetworkListener.getDefaultInstance();
        if(networkListener == null){
            networkListener  = new NetworkListener(application);
        }
        asyncRealm = Realm.getDefaultInstance();
        delayMilliSeconds = 10 * 1000;
        maxRetryAttempts = 0;
        // The default factory builds handlers by reflection; setHandlerFactory can replace it.
        handlerFactory = new DefaultHandlerFactory(this);
    }

    @Override
    public void clear() {
        // Opens a separate instance of the sync realm and deletes every object in one transaction;
        // the default realm is not touched.
        Realm realm = Realm.getInstance(realmConfiguration);
        realm.executeTransaction(RealmManager::clearAll);
        realm.close();
    }

    @Override
    public java.io.File getUploadCacheDir() {
        // Mode 0 is the private mode, so the directory lives in app-private storage and is created
        // if it does not exist.
        return application.getDir("onetap-file-uploads",0);
    }
	/*
	Sessions of a user found in the expired state when the manager starts are reset.
	We should not have any, but we correct this before we start performing tasks
	 */

    public static void resetExpiredSessions(Realm realm) {

        // State 1 with a linked user counts as expired and is set back to 0; this mutates managed
        // objects, so it must run inside a write transaction, as cleanupSessions arranges.
        RealmResults<RSession> results = realm.where(RSession.class).
                equalTo("state", 1).
                isNotNull("user").findAll();
        if(results.size() == 0){
            return;
        }
        Timber.e("We have %d expired session for a user when starting the manager. We should not have any",results.size());
        for(RSession s:results){
            s.setState(0);
        }
    }

    public void cleanupSessions() {

        // The reset runs as an async write on the default realm, not on the sync realm.
        Realm asyncRealm = Realm.getDefaultInstance();
        asyncRealm.executeTransactionAsync(RealmManager::resetExpiredSessions);
        asyncRealm.close();
    }


    public RealmConfiguration getRealmConfiguration() {
        // Built once and cached; the named file and ManagerModule keep the task schema apart from
        // the default realm. clear and the recovery methods read the field directly, relying on
        // the constructor having filled it.
        if(realmConfiguration == null){
            realmConfiguration =  new RealmConfiguration.Builder()
                    .name("sync.manager.realm")
                    .modules(new ManagerModule()).build();
        }
        return realmConfiguration;
    }


    @Override
    public void onChange(boolean connected, NetworkListener listener) {
        // Removing itself first means one reconnection triggers one drain; performPendingTasks
        // registers again if tasks that need the network still cannot run.
        if (connected) {
            listener.removeListener(this);
            new Handler(Looper.getMainLooper()).post(drainRunnable);
        }
    }



    public Application getApplication(){
        return application;
    }

    public OneTapKit getKit(){
        return kit;
    }

    public void setKit(OneTapKit kit){
        this.kit = kit;
    }


    @Override
    public boolean isStarted() {
        return state == State.ACTIVE;
    }

    public Realm getRealm() {
        return realm;
    }

    public void setHandlerFactory(HandlerFactory handlerFactory) {
        this.handlerFactory = handlerFactory;
    }

    public HandlerFactory getHandlerFactory(){
            return handlerFactory;
    }

    @Override
    public void setMaxRetryAttempts(int times) {
        this.maxRetryAttempts = times;
    }

    @Override
    public int getMaxRetryAttempts() {
        return maxRetryAttempts;
    }

    @Override
    public void setDelayMilliSeconds(long seconds) {
        delayMilliSeconds = seconds;
    }

    @Override
    public long getDelayMilliSeconds() {
        return delayMilliSeconds;
    }

    public State getState() {
        return state;

    }

    /**
     * Picks tasks that report isDue and splits them by type: ONLINE tasks are always taken, any
     * other type only while connected. For example, with one due ONLINE task and one due other
     * task while offline, only the ONLINE task runs and the manager waits for connectivity.
     */
    private void performPendingTasks() {
        List<RTask> due = new ArrayList<>();
        boolean connected = networkListener.isConnected();
        boolean waitingForOffLineTasks = false;

        for (RTask task : tasks) {
            if (!task.isDue()) {
                continue;
            }
            if (task.getType() == RTask.Type.ONLINE) {
                due.add(task);
            } else {
                waitingForOffLineTasks = true;
                if (connected) {
                    due.add(task);
                }
            }
        }
        // Pairs with onChange, which unregisters and posts the next drain once a connection
        // appears.
        if (waitingForOffLineTasks && !connected) {
            networkListener.addListener(this);
        }

        if (due.size() == 0) {
            return;
        }
        // All due tasks are marked PENDING in one sync-realm transaction before any handler is
        // built, so they are recorded as pending even if building a handler later fails.
        realm.executeTransaction((v) -> markPending(due,v));
    
        // Perform each task (each task will pick up their own realm transaction)

        for (RTask task : due) {
            performTask(task);
        }

    }

    public static void markPending(List<RTask> due, Realm realm) {
        for (RTask task : due) {
            task.setState(RTask.State.PENDING);
        }

    }

    /**
     * Builds the handler on the calling thread and posts its execution to the main looper. Any
     * Throwable from the factory, including DefaultHandlerFactory's ManagerException, is stored on
     * the task as an ApiError in a transaction on the task's own realm. It never propagates out of
     * the drain loop.
     */
    public void performTask(final RTask task) {
        try {
            Timber.i("performing task: %s uuid: %s",task.getHandlerClassName(),task.getUuid());
            final AbstractHandler handler = this.handlerFactory.getHandler(task);
            new Handler(Looper.getMainLooper()).post(()-> executeHandlerAsync(handler));
        } catch (final Throwable throwable) {
           task.getRealm().executeTransaction((realm) -> setApiErrorOnTask(task, throwable,realm));
        }
    }

    /**
     * Runs as the body of an async transaction on the default realm; because the Throwable is
     * caught, Realm sees the body return normally and commits whatever the handler wrote before
     * failing.
     */
    public static void performHandler(AbstractHandler handler, Realm realm) {
        try {
            handler.perform(realm);
        } catch (Throwable throwable) {
            // we do not propagate this error; it is reported through the handler
            handler.postError(new ApiError("Failed to perform task", throwable));
        }
    }

    /**
     * Queues receipt recovery as an async default-realm transaction on the main looper.
     */
    public void scheduleReceiptRecovery() {
        postDefaultTransaction(this::recoverStuckReceiptsAsync);
    }



    public void scheduleInvoiceRecovery() {
        postDefaultTransaction(this::recoverStuckInvoicesAsync);
    }

    /**
     * Recovery writes to the default realm and only reads the sync realm, so it runs in a
     * default-realm transaction: TaskResult also takes the default realm's lock before the sync
     * realm's, and the reverse order could leave each waiting on the other.
     */
    private void postDefaultTransaction(Realm.Transaction query) {
        new Handler(Looper.getMainLooper()).post(() -> asyncRealm.executeTransactionAsync(query));
    }


    @Override
    public void start() {
        // The guard stops a second start() from rerunning cleanup or adding a second change
        // listener.
        if (state == State.INACTIVE) {
            state = State.ACTIVE;
            // Session reset, task deletion and both recoveries are queued as async transactions,
            // so they may finish after the task query below is built.
            this.cleanupSessions();
            this.deleteFinishedTasksAsync();
            scheduleReceiptRecovery();
            scheduleInvoiceRecovery();
            // The listener posts a drain on every change notification for these results.
            this.tasks = this.realm.where(RTask.class)
                    .equalTo("stateCode", 0)
                    .findAll();
            this.tasks.addChangeListener(changeListener);

        }
    }

    @Override
    public void stop() {
        // Only detaches the change listener; drains and handler transactions already posted still
        // run, and a connectivity registration made by performPendingTasks stays in place.
        if (state == State.ACTIVE) {
            state = State.INACTIVE;
            this.tasks.removeChangeListener(changeListener);
        }
    }

    /**
     * Runs the transaction asynchronously on the sync realm, posted to the main looper so callers
     * on any thread get a looper-backed execution.
     */
    public final void postTransaction(Realm.Transaction query) {
        new Handler(Looper.getMainLooper()).post(() -> executeAsync(query));
    }

    private void executeAsync(Realm.Transaction query) {
        realm.executeTransactionAsync(query);

    }

    /**
     * Ignores the change payload and always schedules a full drain, which rereads the live
     * results.
     */
    private void onTasksChanged(RealmResults results) {
        new Handler(Looper.getMainLooper()).post(drainRunnable);
    }

    private void executeHandlerAsync(AbstractHandler handler) {

        // Each handler gets its own async transaction on the default realm, so handlers commit
        // independently of one another.
        asyncRealm.executeTransactionAsync((realm) -> performHandler(handler,realm));
    }



    /**
     * Must run inside a write transaction on the task's realm; performTask supplies one.
     */
    public static void setApiErrorOnTask(RTask task, Throwable throwable, Realm realm) {
        // transaction to set error on the task
        task.setApiError(new ApiError("Cannot get handler", throwable));

    }

    public static void clearAll(Realm realm) {
        realm.deleteAll();
    }

    public void deleteFinishedTasksAsync() {
        realm.executeTransactionAsync(RealmManager::deleteFinishedTasks);
    }

    /**
     * Deletes tasks in ERROR, SUCCESS or CANCELED state from the sync realm; tasks in any other
     * state stay queued.
     */
    public static void deleteFinishedTasks(Realm realm){

        realm.where(RTask.class)
                .equalTo("stateCode", RTask.State.ERROR.getValue())
                .or()
                .equalTo("stateCode", RTask.State.SUCCESS.getValue())
                .or()
                .equalTo("stateCode", RTask.State.CANCELED.getValue())
                .findAll().deleteAllFromRealm();

    }

    /*
    Recovers invoices stuck in uploading, unless a suspended invoice task already holds them.
     */

    private void recoverStuckInvoicesAsync(Realm realm){
        // Opened and closed inside the default-realm transaction only to look up suspended tasks
        // in the sync realm.
        Realm realmTask = Realm.getInstance(realmConfiguration);
        // The argument order matters. The sync realm goes in as realmTask, and the default
        // realm's transaction instance as realmFiles and realmTrans.
        recoverStuckInvoices(realmTask,realm,realm);
        realmTask.close();
    }

    /**
     * True when a SUSPENDED CreateInvoice task exists whose paramsJson contains the invoice uuid
     * as a substring. A null uuid gives false, so such an invoice is always recovered.
     */
    public final boolean hasSuspendedInvoiceTask(RInvoice invoice, Realm realmTask){
        String uuid = invoice.getUuid();
        if(uuid == null){
            return false;
        }
        return (realmTask.where(RTask.class).
                equalTo("handlerClassName", CreateInvoice.class.getName()).
                equalTo("stateCode", RTask.State.SUSPENDED.getValue()).
                contains("paramsJson",uuid).
                findFirst() != null);
    }

    /*
    This will recover uploads that have been stuck in uploading for more than 5 minutes.
    The stuck record is deleted and the upload is created again from a copy of its file.
     */

    private void recoverStuckInvoices(Realm realmTask,Realm realmFiles, Realm realmTrans){
        // 300 * 1000 = 300000 ms. At a current time of 1000000 the cut-off is 700000, so an
        // invoice uploading since 699999 is recovered and one since 700000 is not.
        long allowedUploadDuration = 300 * 1000;
        long currentTime = System.currentTimeMillis();
        long cutOffTime = currentTime - allowedUploadDuration;
        RealmResults<RInvoice> invoices= realmTrans.where(RInvoice.class).
                equalTo("uploadStatus.internal_status","uploading").
                lessThan("uploadStatus.statusChangeTimestamp", cutOffTime).findAll();
        for(RInvoice invoice:invoices){
            // noinspection ConstantConditions
            if(!hasSuspendedInvoiceTask(invoice,realmTask)){
                Timber.w("Recovering stuck receipt with uuid %s",invoice.getUuid());
                // The file is copied out of the realm before the invoice is deleted, so the new
                // upload keeps the file data after deleteFromRealm.
                File file = realmFiles.copyFromRealm(invoice.getFile());
                kit.createInvoice(invoice.getUser_id(),file);
                invoice.deleteFromRealm();
            }
        }
    }

    /**
     * Instantiates the task's handler class through a declared constructor taking (RTask,
     * RealmManager). Any reflective failure, including a class that is not an AbstractHandler, is
     * wrapped in a ManagerException naming the task.
     */
    public static  class DefaultHandlerFactory implements HandlerFactory {
        public RealmManager realmManager;
        public DefaultHandlerFactory(RealmManager realmManager) {
            this.realmManager = realmManager;
        }

        @Override
        public AbstractHandler getHandler(RTask task) throws Throwable {
            AbstractHandler handler;
            try {
                Class<?> handlerClas = task.getHandlerClass();
                Constructor<?> constructor = handlerClas.getDeclaredConstructor(RTask.class, RealmManager.class);
                handler = (AbstractHandler) constructor.newInstance(task, realmManager);

            } catch (Exception e) {
                throw new ManagerException(e, String.format("Cannot get handler for %s", task));
            }
            return handler;
        }
    }

    /**
     * Same lookup as hasSuspendedInvoiceTask, but for CreateReceipt tasks.
     */
    public final boolean hasSuspendedReceiptTask(RReceipt receipt, Realm realmTask){
        String uuid = receipt.getUuid();
        if(uuid == null){
            return false;
        }
        return (realmTask.where(RTask.class).
                equalTo("handlerClassName", CreateReceipt.class.getName()).
                equalTo("stateCode", RTask.State.SUSPENDED.getValue()).
                contains("paramsJson",uuid).
                findFirst() != null);
    }



    /*
    Recovers receipts stuck in uploading, unless a suspended receipt task already holds them.
     */

    private void recoverStuckReceiptsAsync(Realm realm){
        Realm realmTask = Realm.getInstance(realmConfiguration);
        recoverStuckReceipts(realmTask,realm,realm);
        realmTask.close();
    }

    /*
    This will recover uploads that have been stuck in uploading for more than 5 minutes.
    The stuck record is deleted and the upload is created again from a copy of its file.
     */

    private void recoverStuckReceipts(Realm realmTask, Realm realmFiles,Realm realmTrans){
        // Same five-minute cut-off as invoice recovery.
        long allowedUploadDuration = 300 * 1000;
        long currentTime = System.currentTimeMillis();
        long cutOffTime = currentTime - allowedUploadDuration;
        RealmResults<RReceipt> receipts= realmTrans.where(RReceipt.class).
                equalTo("uploadStatus.internal_status","uploading").
                lessThan("uploadStatus.statusChangeTimestamp", cutOffTime).findAll();
        for(RReceipt receipt:receipts){
            if(!hasSuspendedReceiptTask(receipt,realmTask)){
                Timber.w("Recovering stuck receipt with uuid %s",receipt.getUuid());
                File file = realmFiles.copyFromRealm(receipt.getFile());
                // The replacement receipt gets the same user, the copied file and the stored
                // latitude and longitude.
                kit.createReceipt(receipt.getUser_id(),file,receipt.getCreatedLocation().getLatitude(),
                                       receipt.getCreatedLocation().getLongitude());
                receipt.deleteFromRealm();
            }
        }
    }


    public enum State {
        ACTIVE,
        INACTIVE;
    }

}
