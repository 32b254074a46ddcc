/*
 * Chooses, loads and refreshes the privacy-policy text shown to the user, picking a policy type
 * from the device country code and a JSON table of country lists and versions held in a string
 * resource. The constructor runs defaultInit, which sets the static type and header and loads
 * bundled HTML from an asset folder (or a string resource, or another package's meta-data), then
 * refreshLocalContent, which swaps in a copy saved earlier in SharedPreferences. startUpdate later
 * fetches the JSON table and the matching page over the network on a background task and, when the
 * type changed or the remote version is higher, replaces mContent and saves it for the next
 * construction. The static type is shared by all instances and read by the static queries.
 */
package com.samsung.android.app.smartscan.ui.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.SemSystemProperties;

import com.samsung.android.app.smartscan.R;
import com.samsung.android.app.smartscan.core.profile.ProfileManager;
import com.samsung.android.app.smartscan.core.utils.SSLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GDPRManager {
	private final String TAG = "GDPRManager";
	private static final int EULA_TYPE_KO = 1;
	private static final int EULA_TYPE_GDPR = 2;
	private static final int EULA_TYPE_GLOBAL = 3;
	private static final int EULA_TYPE_CN = 4;
	private static final int EULA_TYPE_US = 5;
	private static final int EULA_TYPE_BRAZIL = 6;
	private static final int EULA_TYPE_TURKEY = 7;
	private static final String EULA_KNOX_PP_INFO_URL = "https://eula.policy-host.example/EULA/PPInfo";
	private static final String EULA_KNOX_PP_KLMS_URL = "https://eula.policy-host.example/EULA/KLMS";
	private static final String EULA_KNOX_PP_KLMS_KO_URL = "https://eula.policy-host.example/EULA/KOR";
	private static final String EULA_KNOX_PP_KLMS_CH_URL = "https://eula-cn.policy-host.example/EULA/KLMS";
	private static final String EULA_KNOX_PP_GDPR_URL = "https://eula.policy-host.example/EULA/GDPR";
	private static final String EULA_KNOX_PP_CCPA_URL = "https://eula.policy-host.example/EULA/CCPA";
	private static final String EULA_KNOX_PP_LGPD_URL = "https://eula.policy-host.example/EULA/LGPD";
	private static final String SHARED_PREF_CONTENT_PP = "SHARED_PREF_CONTENT_PP";
	/**
	 * Volatile because the background task writes it while getContent may read it on another
	 * thread; null until one of the loaders sets it.
	 */
	private volatile String mContent;
	/**
	 * Raw JSON text with a GDPR country array and a version object; first read from the string
	 * resource, later overwritten by the downloaded copy.
	 */
	private String mPPInfo;
	private int mEULA_local_version;
	private String mLocaleCode;
	private String mFullLocaleCode;
	private String mCountryCode;
	/**
	 * Static, so it is shared by every instance and by the static queries below; it holds the
	 * value from the most recently constructed instance and is 0, matching no type, before any.
	 */
	private static int sEULA_local_type;
	private Context mContext;
	/**
	 * String resource id of the header; 0 until defaultInit has run once.
	 */
	private static int sHeader;

	public GDPRManager(Context context) {
		mContext = context;
		SSLog.d(TAG, "GDPRManager.");
		// Order matters: refreshLocalContent reads the type and language that defaultInit sets,
		// and only overrides the bundled content if a saved copy exists.
		defaultInit();
		refreshLocalContent();
	}

	/**
	 * These defaults of 1 survive when the JSON lacks a key or fails to parse, since parsing stops
	 * at the first JSONException.
	 */
	private int EULA_KO_version = 1;
	private int EULA_GDPR_version = 1;
	private int EULA_GLOBAL_version = 1;
	private int EULA_US_version = 1;
	private int EULA_BR_version = 1;
	private void defaultInit() {
		SSLog.d(TAG, "defaultInit()");
		boolean isGdprCountry = false;
		try
		{
			// Read first so the country code is set even if the JSON below fails to parse.
			mCountryCode = DeviceUtil.INSTANCE.getSCountryCode();
			mLocaleCode = Locale.getDefault().getLanguage();
			mFullLocaleCode = SemSystemProperties.get("persist.sys.locale");
			mPPInfo = mContext.getResources().getString(R.string.eula_ppinfo);

			JSONObject jPPInfo = new JSONObject(mPPInfo);
			JSONArray gdprCountries = jPPInfo.getJSONArray("GDPR");
			// Exact string match against each listed code; a listed code makes the GDPR type win
			// over every branch except KR.
			for(int i=0 ; i < gdprCountries.length() ; ++i) {
				if(gdprCountries.getString(i).equals(mCountryCode)) {
					isGdprCountry = true;
					break;
				}
			}
			JSONObject versions = jPPInfo.getJSONObject("version");
			EULA_KO_version = Integer.parseInt(versions.getString("KO"));
			EULA_GDPR_version = Integer.parseInt(versions.getString("GDPR"));
			EULA_GLOBAL_version = Integer.parseInt(versions.getString("GLOBAL"));
			EULA_US_version = Integer.parseInt(versions.getString("US"));
			EULA_BR_version = Integer.parseInt(versions.getString("BR"));
		} catch (JSONException e) {
			SSLog.e(TAG, "parse error. ", e);
		}

		// The order of checks settles overlaps: KR first, then GDPR membership, then single
		// countries; TR gets its own type but no asset folder or version of its own.
		if (mCountryCode.equals("KR")) {
			sEULA_local_type = EULA_TYPE_KO;
		} else if (isGdprCountry) {
			sEULA_local_type = EULA_TYPE_GDPR;
		} else if (mCountryCode.equals("CN")) {
			sEULA_local_type = EULA_TYPE_CN;
		} else if (mCountryCode.equals("US")) {
			sEULA_local_type = EULA_TYPE_US;
		} else if (mCountryCode.equals("BR")) {
			sEULA_local_type = EULA_TYPE_BRAZIL;
		} else if (mCountryCode.equals("TR")) {
			sEULA_local_type = EULA_TYPE_TURKEY;
		}  else {
			sEULA_local_type = EULA_TYPE_GLOBAL;
		}
		setPPHeader();

		// Each case pairs a version with an asset folder and a fallback string resource, used when
		// the asset load leaves mContent null, for example when the folder is empty or unreadable.
		switch (sEULA_local_type) {
			case EULA_TYPE_KO:
				mEULA_local_version = EULA_KO_version;
				SSLog.d(TAG," PP Korea case");
				getDefaultPPFromAssets("KOR");
				if(mContent == null) {
					mContent = mContext.getResources().getString(R.string.pp_content_klms);
				}
				break;
			case EULA_TYPE_GDPR:
				mEULA_local_version = EULA_GDPR_version;
				getDefaultPPFromAssets("GDPR");
				if(mContent == null) {
					mContent = mContext.getResources().getString(R.string.pp_content_gdpr);
				}
				break;
			case EULA_TYPE_GLOBAL:
				mEULA_local_version = EULA_GLOBAL_version;
				getDefaultPPFromAssets("KLMS");
				if(mContent == null) {
					mContent = mContext.getResources().getString(R.string.pp_content_klms);
				}
				break;
			case EULA_TYPE_CN: /* same text with global privacy policy */
				mEULA_local_version = EULA_GLOBAL_version;
				getDefaultPPFromAssets("KLMS");
				if(mContent == null) {
					mContent = mContext.getResources().getString(R.string.pp_content_klms_cn);
				}
				break;
			case EULA_TYPE_US:
				mEULA_local_version = EULA_US_version;
				getDefaultPPFromAssets("CCPA");
				if(mContent == null) {
					mContent = mContext.getResources().getString(R.string.pp_content_klms);
				}
				break;
			case EULA_TYPE_BRAZIL:
				mEULA_local_version = EULA_BR_version;
				getDefaultPPFromAssets("LGPD");
				if(mContent == null) {
					mContent = mContext.getResources().getString(R.string.pp_content_klms);
				}
				break;
			// Reached by the Turkey type, which reads the text from another package's meta-data
			// instead of assets.
			default:
				mEULA_local_version = EULA_GLOBAL_version;
				getStringDefaultKLMS(EULA_TYPE_GLOBAL);
				if(mContent == null) {
					mContent = mContext.getResources().getString(R.string.pp_content_klms);
				}
				break;
		}
		SSLog.i(TAG,"CountryCode: " + mCountryCode + ", version: " + mEULA_local_version + ", Language: " + mLocaleCode + ", FullLocaleCode: " + mFullLocaleCode + ", EULAType: " + sEULA_local_type);
	}

	private static final String EXTRA_PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT = "android.app.extra.PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT_1";
	private static final String EXTRA_PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT_NUM = "android.app.extra.PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT_NUM";
	private static final String EXTRA_PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT_KR = "android.app.extra.PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT_KR";
	private static final String EXTRA_PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT_NUM_KR = "android.app.extra.PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT_NUM_KR";
	/**
	 * Builds mContent from meta-data of a system-only package; if that package is not found,
	 * mContent is left unchanged and the caller's null check supplies the fallback.
	 */
	private void getStringDefaultKLMS(int type) {
		try {
			PackageManager pm = mContext.getPackageManager();
			ApplicationInfo appinfo = pm.getApplicationInfo("com.samsung.android.knox.containercore", PackageManager.GET_META_DATA | PackageManager.MATCH_SYSTEM_ONLY);
			if (type == EULA_TYPE_KO) {
				mContent = getContents((appinfo), EXTRA_PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT_KR,
						getIntMetaData(appinfo, EXTRA_PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT_NUM_KR));
			} else {
				mContent = getContents((appinfo), EXTRA_PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT,
						getIntMetaData(appinfo, EXTRA_PROVISIONING_DISCLAIMER_KNOX_PRIVACY_POLICY_CONTENT_NUM));
			}
			// Wraps the plain account-policy address in an anchor so it renders as a link in HTML.
			mContent = mContent.replace("https://account.samsung.com/membership/pp", "<a href=\"https://account.samsung.com/membership/pp\">" + "https://account.samsung.com/membership/pp" + "</a>");
		} catch (PackageManager.NameNotFoundException e) {
			SSLog.e(TAG, "failed to get default klms");
		}
	}

	// Concatenates the numbered meta-data strings; each step bumps the number in the key.
	private String getContents(ApplicationInfo appinfo, String key, int num) {
		StringBuilder sb = new StringBuilder();
		// index starts at 1 so the first read uses the key as given; with num 0 nothing is read
		// and the result is empty.
		int index = 1;
		String numberedKey = key;
		while (index <= num) {
			sb.append(getStringMetaData(appinfo, numberedKey));
			// ++index advances both the loop and the digit written into the key, so for the key
			// ending in _1 and num 3 the suffixes go 1, 2, 3.
			numberedKey = numberedKey.replace(String.valueOf(index), String.valueOf(++index));
		}
		return sb.toString();
	}

	/**
	 * Meta-data stores a resource id rather than text; the id is resolved against the other
	 * package's Resources, and null comes back when meta-data is absent, the id is 0 or the lookup
	 * fails.
	 */
	private String getStringMetaData(ApplicationInfo aInfo,String metaDataKey) {
		String value = null;
		int resourceId=0;
		if(aInfo.metaData != null) {
			resourceId = aInfo.metaData.getInt(metaDataKey);
			if(0 != resourceId) {
				try {
					value = mContext.getPackageManager().getResourcesForApplication(aInfo).getString(resourceId);
				} catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
					SSLog.e(TAG,"NameNotFoundException",e);
					return null;
				}
			}
		}
		return value;
	}

	/**
	 * Same lookup as getStringMetaData but for an integer resource; 0 means none, which makes
	 * getContents return an empty string.
	 */
	private int getIntMetaData(ApplicationInfo aInfo,String metaDataKey) {
		int value = 0;
		int resourceId=0;
		if(aInfo.metaData != null) {
			resourceId = aInfo.metaData.getInt(metaDataKey);
			if(0 != resourceId) {
				try {
					value = mContext.getPackageManager().getResourcesForApplication(aInfo).getInteger(resourceId);
				} catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
					SSLog.e(TAG,"NameNotFoundException",e);
				}
			}
		}
		return value;
	}

	/**
	 * Loads an HTML page from the given asset folder into mContent, leaving mContent untouched if
	 * the folder is empty or listing or opening fails.
	 */
	private void getDefaultPPFromAssets(String assetFolder) {
		String locale = mLocaleCode;
		String fullLocaleCode = mFullLocaleCode;
		// Used when no file matches the language or the full locale.
		String file_name = "default.html";
		SSLog.d(TAG,"getDefaultPPFromAssets, path: " + assetFolder + " mFullLocaleCode: " + mFullLocaleCode + " type: " + sEULA_local_type);
		Resources res = mContext.getResources();
		AssetManager assetManager = res.getAssets();
		StringBuilder sb = new StringBuilder();
		String tmpString = null;
		BufferedReader br;

		try
		{
			String[] pp_list = assetManager.list(assetFolder);
			if(pp_list.length > 0) {
				String pp_name = locale + ".html";
				String pp_name_full_locale = fullLocaleCode + ".html";
				// While the Korean consent is pending, a consent page in Korean or English
				// replaces the language file, chosen by whether the language starts with ko.
				if((EULA_TYPE_KO == sEULA_local_type) && needsConsentForKor()) {
					if(locale.startsWith("ko")) {
						pp_name = "korea_ko.html";
					} else {
						pp_name = "korea_en.html";
					}
				}
				// A language match is kept but the loop goes on; a full-locale match wins and
				// stops it, so with language fr and full locale fr-FR, fr-FR.html beats fr.html
				// whichever is listed first.
				for (String ppName : pp_list) {
					if(ppName.equals(pp_name)) {
						file_name = ppName;
					}
					if(ppName.equals(pp_name_full_locale)) {
						file_name = ppName;
						break;
					}
				}
				SSLog.d(TAG,"file: " + file_name);
				InputStream is = assetManager.open(assetFolder + "/" + file_name);
				InputStreamReader inputStreamReader = new InputStreamReader(is);
				br = new BufferedReader(inputStreamReader);
				try {
					// Lines are joined without separators, so line breaks in the file are dropped.
					while ((tmpString = br.readLine()) != null) {
						sb.append(tmpString);
					}
					mContent = sb.toString();
					br.close();
				}
				catch (IOException e2)
				{
					SSLog.d(TAG, "KnoxPP content ReadContent exception" + e2);
					return;
				}
			}
		} catch (IOException e) {
			SSLog.d(TAG,"KnoxPP content ReadContent exception" + e);
			return;
		}
		if (mContent != null) {
			// Pushes the page body down by two line breaks.
			mContent = mContent.replace("<body>", "<body><br/><br/>");
		}
	}

	/**
	 * Replaces bundled content with the copy saved by the update task, if any. The key is the type
	 * number plus the language, with korea_ before the language while Korean consent is pending:
	 * type 1 and language en give 1korea_en, and a version 3 stored there selects the text under
	 * 1korea_en3.
	 */
	private void refreshLocalContent(){
		String locale = mLocaleCode;
		int eulaType = sEULA_local_type;
		if((EULA_TYPE_KO == sEULA_local_type) && needsConsentForKor()) {
			locale = "korea_" + locale;
		}
		String prefKey = eulaType + locale;

		SharedPreferences prefs = mContext.getSharedPreferences(SHARED_PREF_CONTENT_PP, Context.MODE_PRIVATE);
		int version = prefs.getInt(prefKey, 0);

		if( 0 < version ) {
			// Falls back to the bundled text if the versioned entry is missing; adopting the
			// stored version keeps the update task from refetching that same version.
			mContent = prefs.getString(prefKey+version, mContent);
			mEULA_local_version = version;

			SSLog.i(TAG,"refreshLocalContent() local updated data exist. prefKey: " + prefKey);
			SSLog.i(TAG,"refreshLocalContent success : CountryCode : " + mCountryCode + ", EULAType : " + eulaType + ", version : " + mEULA_local_version + ", Language : " + mLocaleCode);
		} else {
			SSLog.i(TAG,"refreshLocalContent() local updated data doesn't exist. so skip refresh content.");
		}
	}

	/**
	 * No callback reaches the caller; mContent changes on a background thread whenever the
	 * download completes.
	 */
	public void startUpdate() {
		new UpdateKnoxPPTask().execute();
	}

	private class UpdateKnoxPPTask extends AsyncTask<Void, Void, Void> {
		private final String TAG = "GDPRManager_updateKnoxPPTask";

		@Override
		protected void onPreExecute()
		{
			SSLog.d(TAG,"onPreExecute");
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... voids) {
			SSLog.d(TAG,"doInBackground");
			BufferedReader br=null;
			String line;
			try{
				StringBuilder sb = new StringBuilder();
				try {
					URL knoxPPInfoURL = new URL(EULA_KNOX_PP_INFO_URL);
					URLConnection knoxPPInfoURLC = knoxPPInfoURL.openConnection();
					// Three-second connect and read limits; on timeout or any IO failure the task
					// returns without changing the content.
					knoxPPInfoURLC.setConnectTimeout(3000);
					knoxPPInfoURLC.setReadTimeout(3000);
					InputStream is = knoxPPInfoURLC.getInputStream();
					InputStreamReader isr = new InputStreamReader(is);
					br = new BufferedReader(isr);
					while ((line = br.readLine()) != null) {
						sb.append(line);
					}
					// Replaces the bundled JSON for this instance; parse failures after this point
					// are caught by the outer handler.
					mPPInfo = sb.toString();
				}
				catch (IOException e1) {
					SSLog.d(TAG,"KnoxPPInfo ReadContent exception" + e1);
					return null;
				}
				finally {
					if (br != null) {
						br.close();
					}
				}
				SSLog.i(TAG,"KnoxPPinfo Updated.");

				boolean isGdprCountry = false;
				JSONObject jPPInfo = new JSONObject(mPPInfo);
				JSONArray gdprCountries = jPPInfo.getJSONArray("GDPR");
				for(int i=0 ; i < gdprCountries.length() ; ++i) {
					if(gdprCountries.getString(i).equals(mCountryCode)) {
						isGdprCountry = true;
						break;
					}
				}
				// Only the KR and GDPR types use their own version here; every other type is
				// compared using the GLOBAL version.
				JSONObject versions = jPPInfo.getJSONObject("version");
				int EULA_KO_version = Integer.parseInt(versions.getString("KO"));
				int EULA_GDPR_version = Integer.parseInt(versions.getString("GDPR"));
				int EULA_GLOBAL_version = Integer.parseInt(versions.getString("GLOBAL"));
				int EULA_KNOX_PP_type = EULA_TYPE_GLOBAL;
				int EULA_KNOX_PP_version = EULA_GLOBAL_version;

				if (mCountryCode.equals("KR")) {
					EULA_KNOX_PP_type = EULA_TYPE_KO;
					EULA_KNOX_PP_version = EULA_KO_version;
				} else if (isGdprCountry) {
					EULA_KNOX_PP_type = EULA_TYPE_GDPR;
					EULA_KNOX_PP_version = EULA_GDPR_version;
				} else if (mCountryCode.equals("CN")) {
					EULA_KNOX_PP_type = EULA_TYPE_CN;
				} else if (mCountryCode.equals("US")) {
					EULA_KNOX_PP_type = EULA_TYPE_US;
				} else if (mCountryCode.equals("BR")) {
					EULA_KNOX_PP_type = EULA_TYPE_BRAZIL;
				} else if (mCountryCode.equals("TR")) {
					EULA_KNOX_PP_type = EULA_TYPE_TURKEY;
				} else {
					EULA_KNOX_PP_type = EULA_TYPE_GLOBAL;
				}
				boolean needUpdate = false;
				// Downloads when the country now maps to a different type than the one loaded, or
				// the remote version is higher: local GDPR version 2 with remote version 3
				// triggers a fetch, remote 2 does not.
				if(EULA_KNOX_PP_type != sEULA_local_type || EULA_KNOX_PP_version > mEULA_local_version){
					needUpdate = true;
				}

				SSLog.i(TAG,"KnoxPP content needs to be updated : " + needUpdate);
				if(needUpdate) {
					String knoxPPcontentURL = getUrlFromEULAType(EULA_KNOX_PP_type);

					SSLog.d(TAG,"KnoxPP knoxPPcontentURL : " + knoxPPcontentURL);
					StringBuilder content = new StringBuilder();
					br = null;
					try {
						URL knoxPPContentURL = new URL(knoxPPcontentURL);
						URLConnection knoxPPContentURLC = knoxPPContentURL.openConnection();
						knoxPPContentURLC.setConnectTimeout(3000);
						knoxPPContentURLC.setReadTimeout(3000);

						InputStream is2 = knoxPPContentURLC.getInputStream();
						InputStreamReader isr2 = new InputStreamReader(is2);
						br = new BufferedReader(isr2);
						while ((line = br.readLine()) != null) {
							content.append(line);
						}
						// Set before saving so getContent returns the new page at once, even if
						// the save below fails.
						mContent = content.toString();
					}
					catch (IOException e2){
						SSLog.d(TAG,"KnoxPP content ReadContent exception" + e2);
						return null;
					}
					finally {
						if (br != null) {
							br.close();
						}
					}

					String locale = mLocaleCode;
					// Built the same way as in refreshLocalContent so the next construction finds
					// this entry.
					String prefKey = EULA_KNOX_PP_type+locale;
					if((EULA_TYPE_KO == EULA_KNOX_PP_type) && needsConsentForKor()) {
						locale = "korea_" + locale;
						prefKey = EULA_KNOX_PP_type+locale;
					}

					SharedPreferences prefs = mContext.getSharedPreferences(SHARED_PREF_CONTENT_PP, Context.MODE_PRIVATE);
					SharedPreferences.Editor prefsEditor = prefs.edit();
					// Text is stored under the key plus version and the version under the bare
					// key; commit writes synchronously on this worker thread.
					prefsEditor.putString(prefKey+EULA_KNOX_PP_version, mContent);
					prefsEditor.putInt(prefKey, EULA_KNOX_PP_version);
					prefsEditor.commit();

					SSLog.i(TAG,"KnoxPP content Updated. and saved into SharedPreferences. prefKey: "+ prefKey);
					SSLog.i(TAG,"CountryCode : " + mCountryCode + ", GDPR : " + isGdprCountry + ", version : " + EULA_KNOX_PP_version + ", Language : " + mLocaleCode + " EULAType : " + EULA_KNOX_PP_type);
				}

			} catch (Exception e) {
				SSLog.d(TAG,"doInBackground exception " + e);
			}
			return null;
		}
	}

	/**
	 * Maps a type to a remote page named after the language, so GDPR with language de gives the
	 * GDPR base plus /de.html; the Korean consent page is chosen by an exact ko match, and Turkey
	 * uses the global base through default.
	 */
	private String getUrlFromEULAType(int eulaType) {
		String url = null;
		switch (eulaType) {
			case EULA_TYPE_KO:
				if( needsConsentForKor()) {
					if(mLocaleCode.equals("ko")) {
						url = EULA_KNOX_PP_KLMS_KO_URL + "/korea_ko.html";
					} else {
						url = EULA_KNOX_PP_KLMS_KO_URL + "/korea_en.html";
					}
				} else {
					url = EULA_KNOX_PP_KLMS_KO_URL + "/" + mLocaleCode + ".html";
				}
				break;
			case EULA_TYPE_GDPR:
				url = EULA_KNOX_PP_GDPR_URL + "/" + mLocaleCode + ".html";
				break;
			case EULA_TYPE_GLOBAL:
				url = EULA_KNOX_PP_KLMS_URL + "/" + mLocaleCode + ".html";
				break;
			case EULA_TYPE_CN:
				url = EULA_KNOX_PP_KLMS_CH_URL + "/" + mLocaleCode + ".html";
				break;
			case EULA_TYPE_US:
				url = EULA_KNOX_PP_CCPA_URL + "/" + mLocaleCode + ".html";
				break;
			case EULA_TYPE_BRAZIL:
				url = EULA_KNOX_PP_LGPD_URL + "/" + mLocaleCode + ".html";
				break;
			default:
				url = EULA_KNOX_PP_KLMS_URL + "/" + mLocaleCode + ".html";
				break;
		}
		return url;
	}

	/**
	 * The Korean type gets its own header string; every other type shares the generic one.
	 */
	private void setPPHeader() {
		if(sEULA_local_type == EULA_TYPE_KO) {
			sHeader = R.string.disclaimer_knox_privacy_policy_header_kr;
		} else {
			sHeader = R.string.link_text_pp;
		}
	}

	/**
	 * Static, so it reflects the last constructed instance and returns 0 if none has been built.
	 */
	public static int getHeaderRes() {
		return sHeader;
	}

	/**
	 * True while the profile reports the privacy policy not yet accepted; this switches asset, URL
	 * and preference key to the Korean consent variants.
	 */
	private boolean needsConsentForKor() {
		return !ProfileManager.INSTANCE.isEulaPPAccepted();
	}

	/**
	 * Like the other static queries, false before any instance sets the type.
	 */
	public static boolean isGdprOrLgpd() {
		return (EULA_TYPE_GDPR == sEULA_local_type || EULA_TYPE_BRAZIL == sEULA_local_type);
	}

	public static boolean isTurkeyPPCase() {
		return (EULA_TYPE_TURKEY == sEULA_local_type);
	}

	/**
	 * May return a bundled, stored or freshly downloaded page, depending on whether the update
	 * task has finished.
	 */
	public String getContent(){
		return mContent;
	}
}
