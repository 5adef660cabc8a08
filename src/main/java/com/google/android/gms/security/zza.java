/*
 * Runs one of two background jobs on an AsyncTask, chosen by the $r8$classId passed to the
 * constructor along with the object zza. With id 0, zza is a Context: doInBackground installs the
 * Play services security provider and returns a status code, and onPostExecute looks up an error
 * resolution intent when that code is non-zero. With any other id, the first execute argument is a
 * URL whose body is read as text. onPostExecute then parses that text as JSON and shows its "ph"
 * field in the tvPhone view of the TabOthersFragment held in zza.
 */
package com.google.android.gms.security;

import android.content.Context;
import android.os.AsyncTask;

import com.bit.mintheinkha.fragments.TabOthersFragment;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class zza extends AsyncTask {

    // 0: installs the security provider; any other value: downloads the given URL
    public final int $r8$classId;

    /**
     * Each branch casts this to the type its id expects, so pairing it with the wrong $r8$classId
     * throws ClassCastException.
     */
    public final Object zza;

    public zza(Object obj, int i) {
        $r8$classId = i;
        zza = obj;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch ($r8$classId) {
            case 0:
                try {
                    Context context = (Context) zza;
                    ProviderInstaller.installIfNeeded(context);
                    // Zero means success, and the catches return the Play services error code
                    // instead, so onPostExecute only ever receives an Integer.
                    return 0;
                } catch (GooglePlayServicesRepairableException e) {
                    return e.getConnectionStatusCode();
                } catch (GooglePlayServicesNotAvailableException e2) {
                    return e2.errorCode;
                }
            default:
                // Only the first execute argument is read, and calling execute with no arguments
                // throws ArrayIndexOutOfBoundsException.
                String str = (String) objArr[0];
                String result = null;
                HttpURLConnection httpURLConnection = null;
                BufferedReader bufferedReader = null;
                try {
                    try {
                        httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(str).openConnection());
                        httpURLConnection.connect();
                        bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                        StringBuilder stringBuilder = new StringBuilder();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            stringBuilder.append(readLine);
                            // Every line gets a trailing newline, so a body with the lines a and b
                            // becomes "a\nb\n".
                            stringBuilder.append("\n");
                        }
                        result = stringBuilder.toString();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                } catch (Throwable th) {
                    // Any other Throwable still disconnects and closes the reader before it is
                    // rethrown, so the connection is released on both paths.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e6) {
                            e6.printStackTrace();
                        }
                    }
                    throw th;
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                return result;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch ($r8$classId) {
            case 0:
                Integer num = (Integer) obj;
                if (num.intValue() == 0) {
                    // No listener is available; this always ends in a NullPointerException
                    throw null;
                }
                Context context = (Context) zza;
                GoogleApiAvailabilityLight.getInstance().getErrorResolutionIntent(context, num.intValue(), "pi");
                throw null;
            default:
                String str = (String) obj;
                super.onPostExecute(str);
                try {
                    // A missing "ph" key or a body that is not JSON raises JSONException, which
                    // the catch below handles, so tvPhone keeps its earlier text.
                    String phone = new JSONObject(str).getString("ph");
                    ((TabOthersFragment) zza).tvPhone.setText(phone);
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
