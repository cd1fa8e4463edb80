/*
 * Base for persisted background tasks: it copies an RTask's uuid, user id, params and backup data,
 * lets subclasses do the work in perform, and records the outcome on the task row. Reporting runs
 * on the main looper through async Realm transactions that re-find the task by uuid and skip it if
 * it is gone. postError either schedules a retry with quadratic back-off or finalises the error;
 * postSuccess applies any TaskResult and marks success. A static helper splices a file into JSON
 * as Base64.
 */
package io.onetap.kit.realm.handler;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Base64OutputStream;

import androidx.annotation.NonNull;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RUser;
import io.onetap.kit.realm.result.ResultProvider;
import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public abstract class AbstractHandler {
    public RealmManager manager;

    /**
     * Bound to the main looper, so every post runs its Runnable on the main thread, whatever
     * thread reported the outcome.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When this is null at postSuccess, the task is marked successful with no stored result.
     */
    public TaskResult result;

    public JsonObject backupData;
    public JsonObject params;
    public String uuid;
    public long userId;
    /**
     * getRetryCutOff overwrites and returns this same instance on every call.
     */
    public Date retryCutOffDate;

    public AbstractHandler(RTask task, RealmManager manager) {
        this.manager = manager;
        this.uuid = task.getUuid();
        this.userId = task.getUserId();
        this.params = task.getParams();
        this.backupData = task.getBackUpData();
    }

    public abstract void perform(Realm realm) throws Throwable;

    /**
     * Runs inside the final error transaction; if it throws, the error passed on is replaced by
     * one wrapping that exception.
     */
    public void onApiError(ApiError error, Realm realm) throws Exception {
        // For override
    }

    /**
     * Stores a copy of the error, with its type, key, response body and response code, on the task
     * in the manager's Realm; the instance is closed right after the transaction is queued.
     */
    private void postErrorToTask(ApiError error) {
        post(() -> {
            Realm instance = Realm.getInstance(manager.getRealmConfiguration());
            instance.executeTransactionAsync(realm -> {
                RTask task = getTask(realm);
                if (task == null) {
                    Timber.e(error, "Failed to perform task but we can no longer find it");
                    return;
                }
                ApiError taskError = new ApiError(error.getMessage(), error);
                taskError.setType(error.getType());
                taskError.setKey(error.getKey());
                taskError.setResponseBody(error.getResponseBody());
                taskError.setResponseCode(error.getResponseCode());
                Timber.e(taskError, String.format("Failed to perform task: %s", task));
                task.setApiError(taskError);
            });
            instance.close();
        });
    }

    public void post(Runnable run) {
        handler.post(run::run);
    }

    public void postError(ApiError error) {
        post(new Runnable() {
            @Override
            public void run() {
                RTask task = getTask(manager.getRealm());
                if (task == null) return;

                final Realm defaultInstance = Realm.getDefaultInstance();

                if (shouldRetryTask(error, task)) {
                    // willRetryTask runs first in the default Realm; only after it succeeds is the
                    // task moved back to NEW with a later doNotRunBefore in the manager's Realm.
                    defaultInstance.executeTransactionAsync(realm -> willRetryTask(error, realm), () -> {
                        Realm instance = Realm.getInstance(manager.getRealmConfiguration());
                        instance.executeTransactionAsync(realm12 -> {
                            RTask task1 = getTask(realm12);
                            if (task1 == null) return;
                            // The count is raised before the cut-off is computed, so successive
                            // retries wait 1, 4, then 9 times the delay.
                            task1.setRetryCount(task1.getRetryCount() + 1);
                            task1.setDoNotRunBefore(getRetryCutOff(task1.getRetryCount()));
                            task1.setState(RTask.State.NEW);
                        });
                        instance.close();
                        defaultInstance.close();
                    });
                } else {
                    // The one-element array lets the transaction swap in a replacement error,
                    // which the completion callback then passes on.
                    ApiError[] finalError = new ApiError[]{error};
                    defaultInstance.executeTransactionAsync(realm -> {
                        if ("TOKEN_INVALID".equals(error.getKey())) {
                            invalidateUser(realm);
                        }
                        try {
                            onApiError(error, realm);
                        } catch (Throwable e) {
                            Timber.e(error, "Could not handle error");
                            finalError[0] = new ApiError("Failed to handle onError", e);
                        }
                    }, () -> {
                        defaultInstance.close();
                        postErrorToTask(finalError[0]);
                    });
                }
            }
        });
    }

    /**
     * Copies the result source and provider class name onto the task before setting SUCCESS; a
     * missing task is ignored.
     */
    public void postSuccess() {
        post(() -> manager.getRealm().executeTransactionAsync(realm -> {
            RTask task = getTask(realm);
            if (task == null) return;
            if (result != null) {
                result.apply(task);
            }
            task.setState(RTask.State.SUCCESS);
        }));
    }

    /**
     * The cut-off is now plus retries squared times the manager's delay; e.g. 3 retries with a
     * 1000 ms delay gives now plus 9000 ms.
     */
    public Date getRetryCutOff(int retries) {
        if (retryCutOffDate == null) {
            retryCutOffDate = new Date();
        }
        long offSet = (long) Math.pow(retries, 2);
        offSet *= manager.getDelayMilliSeconds();
        long newTime = System.currentTimeMillis() + offSet;
        retryCutOffDate.setTime(newTime);
        return retryCutOffDate;
    }

    /**
     * Only non-ONLINE tasks under the retry limit that failed with a SERVER or NETWORK error are
     * retried; any other error type is final.
     */
    public boolean shouldRetryTask(ApiError error, RTask task) {
        if (task.getRetryCount() >= manager.getMaxRetryAttempts()) {
            return false;
        }
        if (task.getType() == RTask.Type.ONLINE) {
            return false;
        }
        switch (error.getType()) {
            case SERVER:
            case NETWORK:
                return true;
            default:
                return false;
        }
    }

    public void willRetryTask(ApiError error, Realm realm) {
        // override
    }

    /**
     * A missing user is ignored, and a OneTapKitException from the lookup is only logged.
     */
    public void invalidateUser(Realm realm) {
        try {
            RUser user = getUser(realm);
            if (user == null) return;
            user.setInvalid(true);
        } catch (OneTapKitException e) {
            Timber.e(e, "Got invalid token but user no longer exists");
        }
    }

    public RUser getUser(Realm realm) throws OneTapKitException {
        return realm.where(RUser.class).equalTo("id", userId).findFirst();
    }

    public RTask getTask(Realm realm) {
        return getTask(realm, true);
    }

    /**
     * If the task is not visible yet and the caller is neither on a looper thread nor in a
     * transaction, blocks the calling thread for up to 200 ms waiting for Realm changes. It then
     * looks once more without waiting, and returns null if the task is still missing.
     */
    public RTask getTask(Realm realm, boolean waitForModelUpdate) {
        RTask currentReference = realm.where(RTask.class).equalTo("uuid", uuid).findFirst();
        if (currentReference == null) {
            Timber.w("Can't find task for uuid: %s. Waiting", uuid);
            // Waiting needs a non-looper thread outside a transaction; the second lookup passes
            // false, so at most one wait happens per call.
            if (waitForModelUpdate && !realm.isInTransaction() && Looper.myLooper() == null) {
                // Stop waiting for realm changes after 200 ms
                Timer timer = new Timer();
                // After 200 ms the timer thread makes waitForChange return false if nothing has
                // arrived.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        realm.stopWaitForChange();
                    }
                }, 200L);
                if (realm.waitForChange()) {
                    timer.cancel();
                    currentReference = getTask(realm, false);
                    if (currentReference == null) {
                        Timber.w("Task still missing after changes have been processed");
                    }
                } else {
                    Timber.w("No changes received before the timer timed out");
                }
            }
        }
        return currentReference;
    }

    /**
     * Writes a file named after resultFile plus .tmp in destinationDir. In it, the escaped
     * canonical path of resultFile inside the JSON is replaced by that file's bytes as unpadded,
     * unwrapped Base64, streamed in 8 KB chunks rather than loaded whole. Returns the new file.
     */
    public static File writeJsonWithBase64DataToFile(@NonNull File resultFile, @NonNull File destinationDir, @NonNull String json) throws Throwable {
        if (!resultFile.exists()) {
            throw new IllegalArgumentException("Source does not exist");
        }
        File newFile = new File(destinationDir, resultFile.getName() + ".tmp");

        // The path is matched in its slash-escaped JSON form, e.g. /data/a.jpg becomes
        // \/data\/a.jpg.
        String toRemove = resultFile.getCanonicalPath().replace("/", "\\/");

        int dataIndex = json.indexOf(toRemove);
        // Index 0 is also rejected, so some text, such as an opening quote, must come before the
        // path.
        if (dataIndex <= 0) {
            throw new IllegalArgumentException(String.format("The path placeholder %s cannot be found in: %s", toRemove, json));
        }

        byte[] jsonStart = json.substring(0, dataIndex).getBytes("UTF-8");
        byte[] jsonEnd = json.substring(dataIndex + toRemove.length(), json.length()).getBytes("UTF-8");
        InputStream in = null;
        try {
            in = new FileInputStream(resultFile);

            // This first stream truncates any existing .tmp file; the later two append to it.
            OutputStream startStream = new FileOutputStream(newFile);
            try {
                startStream.write(jsonStart);
            } finally {
                startStream.close();
            }

            OutputStream imageStream = new FileOutputStream(newFile, true);
            try {
                // NO_CLOSE leaves imageStream open when base64Stream closes, and that close is
                // what flushes the last partial Base64 group.
                Base64OutputStream base64Stream = new Base64OutputStream(imageStream, Base64.NO_CLOSE | Base64.NO_WRAP | Base64.NO_PADDING);

                byte[] buf = new byte[8192];
                int len = in.read(buf);
                while (len != -1) {
                    base64Stream.write(buf, 0, len);
                    len = in.read(buf);
                }

                base64Stream.close();
            } finally {
                imageStream.close();
            }
            OutputStream endStream = new FileOutputStream(newFile, true);
            try {
                endStream.write(jsonEnd);
            } finally {
                endStream.close();
            }
        } catch (Throwable e) {
            throw e;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return newFile;
    }

    /**
     * Holds the provider and the result it has already converted to a string, so apply stores both
     * the text and the name of the class that produced it on the task.
     */
    public static class TaskResult<R> {
        public final ResultProvider<R> provider;
        public String result;

        /**
         * Needs an accessible no-argument provider constructor; conversion runs here, so its
         * errors surface at construction.
         */
        public TaskResult(R result, Class<? extends ResultProvider<R>> providerClass) throws Exception {
            this.provider = providerClass.newInstance();
            this.result = provider.convertResult(result);
        }

        public void apply(RTask task) {
            task.setResultSource(this.result);
            task.setResultProviderClass(this.provider.getClass().getName());
        }
    }
}
