/*
 * Starts a VPN from config text: startVpn rejects an empty config, then startVpnInternal parses it
 * into an UltraProfile, validates it, and fills in the name, owner package, credentials and
 * optional app list. The profile is then registered with UltraProfileManager as temporary and
 * launched through UltraLaunch. When requested, setRotes first turns the ipv4Prefix values of a
 * JSON array in the raw acl resource into excluded routes. Parse, I/O and validation failures
 * reach the caller as RemoteException.
 */
package com.welreren.stroke;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.welreren.stroke.core.ConfigParser;
import com.welreren.stroke.core.UltraLaunch;
import com.welreren.stroke.core.UltraProfileManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UltraVpnApi {

    /**
     * Returns the raw acl resource as one trimmed string, or null if opening or reading fails.
     */
    private static String readRawText(Context context) {
        try {
            // 打开Raw文件夹中的文件
            InputStream is = context.getResources().openRawResource(R.raw.acl);

            // 使用BufferedReader读取文件内容
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));

            // 使用StringBuilder拼接文件中的所有行
            StringBuilder stringBuilder = new StringBuilder();
            String line = bufferedReader.readLine();
            // readLine drops line terminators and lines are appended with no separator, so the
            // content is joined into one line; for JSON this is harmless.
            while (line != null) {
                stringBuilder.append(line);
                line = bufferedReader.readLine();
            }

            // 关闭流
            bufferedReader.close();

            return stringBuilder.toString().trim();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void setRotes(Context context, UltraProfile profile) {
        String content = readRawText(context);
        // Covers both null from a failed read and an empty resource, leaving the profile's routes
        // untouched.
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONArray jsonArray = new JSONArray(content);
                StringBuffer stringBufferExcludes = new StringBuffer();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String ipv4Prefix = jsonObject1.getString("ipv4Prefix");
                    if (!TextUtils.isEmpty(ipv4Prefix)) {
                        stringBufferExcludes.append(ipv4Prefix);
                        stringBufferExcludes.append("\n");
                    }
                }
                // The default route is turned off only when at least one prefix was collected.
                if (stringBufferExcludes.length() > 0) {
                    profile.mUseDefaultRoute = false;
                    profile.mExcludedRoutes = stringBufferExcludes.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void startVpn(Context context, String config, String name, String username, String password, List<String> allowPackageList, Boolean isSetLatestRotes) throws RemoteException {
        if (TextUtils.isEmpty(config)) {
            throw new RemoteException("config is empty");
        }
        startVpnInternal(context, config, name, username, password, allowPackageList, isSetLatestRotes);
    }

    public static void startVpnInternal(Context context, String config, String name, String username, String password, List<String> allowPackageList, Boolean isSetLatestRotes) throws RemoteException {
        ConfigParser cp = new ConfigParser();
        try {
            cp.parseConfig(new StringReader(config));
            UltraProfile profile = cp.convertProfile();
            profile.mName = name;
            // checkProfile returns a string resource id; anything other than no_error_found is
            // reported with its localized text.
            if (profile.checkProfile(context) != R.string.no_error_found) {
                throw new RemoteException(context.getString(profile.checkProfile(context)));
            }
            profile.mProfileCreator = context.getPackageName();
            profile.mUsername = username;
            profile.mPassword = password;
            // A null or empty list leaves the profile's app settings unchanged.
            if (allowPackageList != null && !allowPackageList.isEmpty()) {
                profile.mAllowedAppsVpnAreDisallowed = true;
                profile.mAllowedAppsVpn.addAll(allowPackageList);
            }
            if (isSetLatestRotes) {
                setRotes(context, profile);
            }
            UltraProfileManager.setTemporaryProfile(context, profile);
            UltraLaunch.startOpenVpn(profile, context, "Start", true);
        } catch (IOException | ConfigParser.ConfigParseError e) {
            throw new RemoteException(e.getMessage());
        }
    }
}
