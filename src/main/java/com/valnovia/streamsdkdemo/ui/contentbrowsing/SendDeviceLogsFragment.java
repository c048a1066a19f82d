/*
 * A fragment whose options menu asks the current streaming device to build a system log archive,
 * downloads it, and offers it as an email attachment. sendLogs chains the steps: createLogs asks
 * the device for a path, that path is made into an http URL on the device's IP, downloadLogs saves
 * it to a cache file, and composeEmail shares the file on the main thread. Any failure along the
 * chain shows a toast instead. The single Disposable lets a new request, or onDestroy, cancel one
 * still running.
 */
package com.valnovia.streamsdkdemo.ui.contentbrowsing;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.helper.DeviceContainer;
import com.valnovia.streamsdkdemo.helper.DeviceManager;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class SendDeviceLogsFragment extends Fragment {

    /**
     * This holds the in-flight log request; it is replaced on each send and disposed of on
     * destroy.
     */
    private Disposable sendLogDisposable;

    /**
     * The archive is always downloaded to the same cache path, so each download overwrites the
     * last.
     */
    private File logFile;
    private DeviceManager currentDeviceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The device is captured once here, so later sends use the device that was current when
        // the fragment was created.
        currentDeviceManager = DeviceContainer.instance().getCurrentDevice();

        PRDownloader.initialize(requireContext());

        // requireNonNull fails fast if the fragment has no context yet.
        File fileDir = new File(Objects.requireNonNull(this.getContext()).getCacheDir(), "deviceLogs");
        logFile = new File(fileDir, "logs.tgz");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (sendLogDisposable != null) {
            sendLogDisposable.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send_logs) {
            sendLogs();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void sendLogs() {
        // Disposing of the earlier chain cancels its download through the cancellable set in
        // downloadLogs.
        if (sendLogDisposable != null) {
            sendLogDisposable.dispose();
        }

        sendLogDisposable = createLogs()
                .map(path -> "http://" + currentDeviceManager.getDeviceRowEntry().getIpAddress() + path)
                .flatMapCompletable(this::downloadLogs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::composeEmail, e -> downloadLogFailed());
    }

    private Single<String> createLogs() {
        return Single.fromCallable(() -> {
            String downloadLogsPath = currentDeviceManager.browser().createSystemLogs();
            // An empty path is turned into an error so the chain ends in the failure toast, not in
            // a download of a bad URL.
            if (downloadLogsPath.isEmpty()) {
                throw new IOException("Download logs path is empty");
            }
            return downloadLogsPath;
        });
    }

    private Completable downloadLogs(String url) {
        return Completable.create(emitter -> {
            // PRDownloader reports back through callbacks, so Completable.create adapts them:
            // completion or error ends the Completable.
            int downloadId = PRDownloader.download(url, logFile.getParent(), logFile.getName())
                        .build()
                        .start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(com.downloader.Error error) {
                                // The downloader's error details are dropped; subscribers see only
                                // an IOException.
                                emitter.onError(new IOException());
                            }
                        });
            // Disposing stops the download, so no two downloads write the same file.
            emitter.setCancellable(() -> PRDownloader.cancel(downloadId));
        });
    }

    private void composeEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.setPackage("com.google.android.gm");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.support_email)});

        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_logs_email_subject));

        // FileProvider gives a content URI for the cache file, which the authority in resources
        // must be configured to serve.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                Objects.requireNonNull(this.getContext()), getString(R.string.file_provider_authority), logFile));
        intent.putExtra(Intent.EXTRA_TEXT, "");
        // The chooser lets the user pick an app whenever one matches the package and type set
        // above.
        startActivity(Intent.createChooser(intent, getString(R.string.send_logs_email_chooser)));
    }

    /**
     * Every failure, whether in creating the logs, building the URL or downloading, ends here with
     * the same message.
     */
    private void downloadLogFailed() {
        Toast.makeText(getContext(), R.string.log_download_failed, Toast.LENGTH_LONG).show();
    }
}
