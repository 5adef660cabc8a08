/*
 * Launches the wallet app for payments and mandate sign-ups, but only after checking that it is
 * installed and that its major version is new enough; otherwise it posts an install or upgrade
 * prompt to the UI thread. Each entry point follows the same order: a package lookup, a version
 * check, then an explicit Intent to a named activity in the wallet package. The payment intents
 * also carry the caller's package name, its version name, a SHA-256 of its first signing signature
 * and a value read from its APK's CERT.SF entry.
 */
package com.torvivel.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class KBZPay {

    public final static String EXTRA_APPID = "EXTRA_APPID";
    public final static String EXTRA_MERCH_CODE = "EXTRA_MERCH_CODE";
    public final static String EXTRA_FAIL_MSG = "EXTRA_FAIL_MSG";
    public final static String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
    public final static String EXTRA_RESULT = "EXTRA_RESULT";
    public static final int COMPLETED = 1;
    public static final int FAIL = 2;
    public static final int CANCEL = 3;

    private KBZPay() {
    }

    /***
     * @param rawRequest 支付信息
     * @param requestCode 请求支付返回码
     */
    public static void startPay(Activity activity, String rawRequest, int requestCode) {

        // A NameNotFoundException means the wallet package is not installed, so the not-installed
        // prompt is shown and nothing is launched.
        try{
            activity.getPackageManager().getPackageInfo("com.torvivel.kpaycustomer", 0);
        }catch (PackageManager.NameNotFoundException e) {
            showInstallPrompt(activity, true);
            return;
        }

        // This activity needs version 2 or later; an older or unreadable version leads to the
        // upgrade prompt instead (showInstallPrompt with false).
        boolean isKpayValid = isKpayVersionAtLeast2(activity);
        if(isKpayValid) {
            Intent it = new Intent();
            it.setClassName("com.torvivel.kpaycustomer", "com.huawei.kbz.ui.activity.PaymentGatewayActivity");

            it.putExtra("EXTRA_RAW_REQUEST", rawRequest);

            // The request is split at the character just before the first "sign=". For
            // "a=1&sign=XYZ&sign_type=RSA", idx is 4 and start is 3, so orderInfo is "a=1" and the
            // tail is "&sign=XYZ&sign_type=RSA". Splitting the tail on "&" gives an empty first
            // piece, which matches neither key and is skipped.
            int idx = rawRequest.indexOf("sign=");
            int start = idx - 1;
            String orderInfo = rawRequest.substring(0, start);
            it.putExtra("EXTRA_ORDER_INFO", orderInfo);
            String sign = rawRequest.substring(start);
            String[] args = sign.split("&");

            for (String arg : args) {
                // Pieces whose key is neither sign nor sign_type are dropped, but the whole
                // request is still passed unchanged as EXTRA_RAW_REQUEST.
                String[] keyValues = arg.split("=");
                if(TextUtils.equals(keyValues[0], "sign")){
                    it.putExtra("EXTRA_SIGN", keyValues[1]);
                }
                else if(TextUtils.equals(keyValues[0], "sign_type")){
                    it.putExtra("EXTRA_SIGN_TYPE", keyValues[1]);
                }
            }
            it.putExtra("EXTRA_PACKAGE_NAME", activity.getPackageName());

            // The placeholder is kept if the caller's own package info cannot be read, and the
            // exception is swallowed so the launch still goes ahead.
            String version = "UnknownVersionName";
            try {
                PackageInfo pkgInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                version = pkgInfo.versionName;
            }catch (Exception e) {}

            it.putExtra("EXTRA_PACKAGE_VERSION", version);
            // Signing certificate digests of the calling app
            it.putExtra("EXTRA_SIGN_KEY", getSignatureHash(activity));
            // readCertSfLine returns an empty string when the APK has no usable CERT.SF entry or
            // when reading it fails.
            it.putExtra("EXTRA_DATA_KEY", readCertSfLine(activity));
            // Started for a result, so the wallet's reply comes back to the caller's
            // onActivityResult with this requestCode.
            activity.startActivityForResult(it, requestCode);
        } else {
            showInstallPrompt(activity, false);
        }
    }


    /**
     * Starts a mandate sign-up, which needs major version 3 or later. The parameters go into the
     * query string of a merchant: URI sent to the dispatcher activity, not into extras.
     */
    public static void mandate(Activity activity, String appId, String mandateTemplateId, String mctShortCode,
                               String mctContractNo, String executeTime, String notifyUrl) {

        try{
            activity.getPackageManager().getPackageInfo("com.torvivel.kpaycustomer", 0);
        }catch (PackageManager.NameNotFoundException e) {
            showInstallPrompt(activity, true);
            return;
        }

        boolean isKpayValid = isKpayVersionAtLeast3(activity);
        if(isKpayValid) {
            Intent it = new Intent();
            it.setClassName("com.torvivel.kpaycustomer", "com.huawei.kbz.ui.home.DispatcherActivity");

            // TextUtils.isEmpty treats null as empty, so executeTime is added only when it is
            // non-null and non-empty.
            String url = "merchant://kp49b8383950764f84a94c9c7fac39b3?appId=" + appId +
                    "&mandateTemplateId=" + mandateTemplateId + "&mctShortCode=" + mctShortCode +
                    "&mctContractNo=" + mctContractNo + (TextUtils.isEmpty(executeTime) ? "" : ("&executeTime=" + executeTime));

            if(!TextUtils.isEmpty(notifyUrl)) {
                url = url + "&notifyUrl=" + Uri.encode(notifyUrl);
            }

            it.setData(Uri.parse(url));

            activity.startActivity(it);
        } else {
            showInstallPrompt(activity, false);
        }
    }

    public static void mandatePay(Activity activity, String prepayId, String rawRequest, String tradeType) {

        try{
            activity.getPackageManager().getPackageInfo("com.torvivel.kpaycustomer", 0);
        }catch (PackageManager.NameNotFoundException e) {
            showInstallPrompt(activity, true);
            return;
        }

        boolean isKpayValid = isKpayVersionAtLeast3(activity);
        if(isKpayValid) {
            Intent it = new Intent();
            it.setClassName("com.torvivel.kpaycustomer", "com.huawei.kbz.ui.home.DispatcherActivity");

            // rawRequest is encoded twice, so a "=" inside it becomes "%3D" and then "%253D";
            // decoding the query once still leaves it percent-encoded. prepayId and tradeType are
            // inserted as given.
            String url = "merchant://kp49b8383950764f84a94c9c7fac39b3?prepayId=" + prepayId +
                    "&rawRequest=" + Uri.encode(Uri.encode(rawRequest)) + "&tradeType=" + tradeType;
            it.setData(Uri.parse(url));

            activity.startActivity(it);
        } else {
            showInstallPrompt(activity, false);
        }
    }



    /**
     * Payment entry point that takes the order text and signature already split apart. It needs
     * version 2 or later and is started without a request code.
     */
    public static void startPay(Activity activity, String orderInfo, String sign, String signType) {

        try{
            activity.getPackageManager().getPackageInfo("com.torvivel.kpaycustomer", 0);
        }catch (PackageManager.NameNotFoundException e) {
            showInstallPrompt(activity, true);
            return;
        }

        boolean isKpayValid = isKpayVersionAtLeast2(activity);
        if(isKpayValid) {
            Intent it = new Intent();
            // The target gateway class depends on the major version: version 3 or later uses one
            // class name, and version 2 uses the other.
            boolean isKpayVersionAtLeast3 = isKpayVersionAtLeast3(activity);
            String disActivity = isKpayVersionAtLeast3 ? "com.huawei.kbz.ui.activity.PaymentGatewayActivity"
                    : "com.chinasoft.kbz.ui.activity.PaymentGatewayActivity";
            it.setClassName("com.torvivel.kpaycustomer", disActivity);

            it.putExtra("EXTRA_SIGN", sign);
            it.putExtra("EXTRA_SIGN_TYPE", signType);

            it.putExtra("EXTRA_ORDER_INFO", orderInfo);
            it.putExtra("EXTRA_PACKAGE_NAME", activity.getPackageName());
            String version = "UnknownVersionName";
            try {
                PackageInfo pkgInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                version = pkgInfo.versionName;
            }catch (Exception e) {}

            it.putExtra("EXTRA_PACKAGE_VERSION", version);

            // Signing certificate digests of the calling app
            it.putExtra("EXTRA_SIGN_KEY", getSignatureHash(activity));
            it.putExtra("EXTRA_DATA_KEY", readCertSfLine(activity));

            activity.startActivity(it);
        } else {
            showInstallPrompt(activity, false);
        }
    }

    /**
     * The major version is the text before the first "." of versionName; for example, "2.10.3"
     * gives 2, which passes. A missing package, a null versionName or a non-numeric major such as
     * "v2" throws inside the try and yields false.
     */
    public static boolean isKpayVersionAtLeast2(Activity activity) {
        try{
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo("com.torvivel.kpaycustomer", 0);
            String versionName = packageInfo.versionName;
            String[] versionSplitter = versionName.split("\\.");
            int mainVersionInt = Integer.valueOf(versionSplitter[0]);
            if (mainVersionInt >= 2) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Uses the same parsing as isKpayVersionAtLeast2 with a threshold of 3, so "2.10.3" fails here
     * and "3.0" passes.
     */
    public static boolean isKpayVersionAtLeast3(Activity activity) {
        try{
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo("com.torvivel.kpaycustomer", 0);
            String versionName = packageInfo.versionName;
            String[] versionSplitter = versionName.split("\\.");
            int mainVersionInt = Integer.valueOf(versionSplitter[0]);
            if (mainVersionInt >= 3) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    // SHA-256 of the first signature of this app's package
    public static String getSignatureHash(Activity activity) {
        // A null or empty package name skips the lookup and yields "UnknownSign", as does a
        // missing package or an empty signature array.
        String packageName = activity.getPackageName();
        Signature[] signatures = null;
        if (packageName != null && packageName.length() != 0) {
            try {
                PackageManager mPackageManager = activity.getPackageManager();
                PackageInfo mPackageInfo = mPackageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                if (mPackageInfo != null) {
                    signatures = mPackageInfo.signatures;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (signatures != null && signatures.length != 0) {
            // Only the first signature is hashed, using whatever string Signature.toString returns
            // for it.
            return Sha256Utils.sha256Hex(signatures[0].toString());
        } else {
            return "UnknownSign";
        }
    }

    // Value after ':' on the third line of the APK's META-INF/CERT.SF entry
    public static String readCertSfLine(Activity activity) {
        String appPkg = activity.getApplicationInfo().sourceDir;
        ZipFile apkZipFile = null;
        String rawSHA1 = "";
        try {
            apkZipFile = new ZipFile(appPkg);
            Enumeration<?> itr = apkZipFile.entries();
            while (itr.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) itr.nextElement();
                String name = entry.getName();
                // Only the first entry whose name starts with META-INF/CERT.SF is examined. The
                // loop stops after it even when its size is 0 or unknown (-1), and in that case
                // the result stays empty.
                if (name.startsWith("META-INF/CERT.SF")) {
                    long size = entry.getSize();
                    if (size > 0) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(apkZipFile.getInputStream(entry)));

                        // The first two lines are skipped. On the third line, the text after the
                        // first ":" is trimmed, so "Key: value " gives "value". With no ":",
                        // indexOf returns -1 and the whole trimmed line is kept.
                        br.readLine();
                        br.readLine();
                        String line2 = br.readLine();
                        int idx = line2.indexOf(":");
                        rawSHA1 = line2.substring(idx + 1).trim();
                        br.close();
                    }
                    break;
                }
            }
            return rawSHA1;
        }  catch (IOException e) {
            Log.e("KBZPay", "Failed to read CERT.SF", e);
        } finally {
            if (apkZipFile != null) {
                try {
                    apkZipFile.close();
                } catch (IOException e) {
                    Log.getStackTraceString(e);
                }
            }
        }
        return rawSHA1;
    }

    /**
     * runOnUiThread runs the prompt at once when called on the UI thread and otherwise posts it
     * there, because the dialog has to be built on that thread.
     */
    public static void showInstallPrompt(Activity activity, boolean notInstall) {
        activity.runOnUiThread(new InstallPrompt(activity, notInstall));
    }
}
