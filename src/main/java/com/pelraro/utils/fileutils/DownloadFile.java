/*
 * Downloads a file over HTTP on an AsyncTask worker thread and hands the saved path to a
 * DocumentItemListener. download stores the listener on this outer object and starts a
 * DownloadTask. The task sends the given Authorization value and writes to a fixed test.pdf inside
 * a haws folder of the app's external podcasts directory. The outer fields filepath and mListener
 * are shared by every task started from one DownloadFile. The listener is called at the end
 * whether the download succeeded or the file was removed after an error.
 */
package com.pelraro.utils.fileutils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.meltalin.link.model.AppointmentFile;
import com.meltalin.link.view.appointmentDetail.DocumentItemListener;

import app.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class DownloadFile {
    private DocumentItemListener mListener;
    private String filepath;

    /**
     * Replacing mListener here also changes the listener that any still-running task from this
     * object will call.
     */
    public final void download(String url, String auth, DocumentItemListener listener, AppointmentFile model, int pos, Context context) {
        mListener = listener;
        new DownloadTask(url,auth,model,pos,context).execute();
    }

    /**
     * Non-static inner class, so the task can write the outer filepath and read the outer
     * mListener.
     */
    public final class DownloadTask extends AsyncTask<String, Void, String> {
        private String url;
        private String auth;
        private AppointmentFile model;
        private int pos;
        private  Context context;

        public DownloadTask(String url, String auth, AppointmentFile model, int pos, Context context) {
            this.url = url;
            this.auth = auth;
            this.model = model;
            this.pos = pos;
            this.context=context;
        }


        @Override
        protected String doInBackground(String... params) {
            try {
                String appdirectory = context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS)
                        + File.separator +"haws";

                Logger.Companion.log(appdirectory);
                File maindir = new File(appdirectory);
                if (!maindir.exists()) {
                    maindir.mkdirs();
                }
                // Stored on the outer object, not the task, so getFilepath sees it; every download
                // overwrites the same file name.
                filepath = appdirectory + File.separator + "test.pdf";

                HttpClient httpclient = new DefaultHttpClient();
                try {
                    HttpGet request = new HttpGet(url);
                    request.addHeader("Authorization",  auth);
                    HttpResponse response = httpclient.execute(request);
                    int status = response.getStatusLine().getStatusCode();
                    // Any status outside 200-299, e.g. 404, throws before the file is opened, and
                    // the catch below then deletes any earlier copy at the path.
                    if (status < 200 || status >= 300) {
                        throw new IOException("Unexpected HTTP status " + status);
                    }
                    HttpEntity entity = response.getEntity();

                    InputStream input = entity.getContent();
                    OutputStream output = null;
                    try {
                        output = new FileOutputStream(new File(filepath));
                        // Copies in 1024-byte chunks until read returns -1; e.g. a 2500-byte body
                        // is written as 1024, 1024 and 452 bytes.
                        byte data[] = new byte[1024];
                        int count;
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                            Logger.Companion.log("appdirectory " +  count);
                        }

                        output.flush();
                    } finally {
                        // The nested finally closes the output first and still closes the input if
                        // closing the output throws.
                        try {
                            if (output != null) {
                                output.close();
                            }
                        } finally {
                            input.close();
                        }
                    }
                } finally {
                    // Runs on success and failure alike, releasing the client's connections.
                    httpclient.getConnectionManager().shutdown();
                }
                Logger.Companion.log("appdirectorycomplete");
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
                // No file is left at the path, so the listener's viewer reports the failure and
                // ends its progress, rather than showing a stale or partial document.
                new File(filepath).delete();
            } catch (IOException e) {
                // Same cleanup as above, covering network, status and file errors.
                e.printStackTrace();
                new File(filepath).delete();
            }


            // Runs on the worker thread, not the UI thread, and hands over the path even after a
            // failed download.
            if (mListener != null) {
                filepath = DownloadFile.this.getFilepath();
                if (filepath == null) {
                    throw new NullPointerException();
                }
                mListener.onDocumentItemClick(filepath, model, pos);
            }

            // This local shadows the outer field; the null check throws rather than return a null
            // path.
            String filepath = DownloadFile.this.getFilepath();
            if (filepath == null) {
                throw new NullPointerException();
            }
            return filepath;
        }

        public final String getAuth() {
            return auth;
        }

        public final Context getContext() {
            return context;
        }

        public final AppointmentFile getModel() {
            return model;
        }

        public final int getPos() {
            return pos;
        }

        public final String getUrl() {
            return url;
        }

        public final void setAuth(String auth) {
            this.auth = auth;
        }

        public final void setContext(Context context) {
            this.context = context;
        }

        public final void setModel(AppointmentFile appointmentFile) {
            model = appointmentFile;
        }

        public final void setPos(int pos) {
            this.pos = pos;
        }

        public final void setUrl(String url) {
            this.url = url;
        }
    }

    public final String getFilepath() {
        return this.filepath;
    }

    public final DocumentItemListener getMListener() {
        return this.mListener;
    }

    public final void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public final void setMListener(DocumentItemListener documentItemListener) {
        this.mListener = documentItemListener;
    }
}
