/*
 * Collects the app's identity once during initialization and keeps it in fields for later use.
 * OooOoO reads the package name, installer, version name and code, Google app id, secondary app id
 * and an instant-app flag, and decides whether measurement is enabled. The getters call OooOo0o()
 * before reading a field, so they rely on that initialization having run. OooOooO then joins these
 * stored values with configuration lookups, a lazily fetched install time and an optional Firebase
 * instance id into one zzh record.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.GoogleServices;
import com.google.android.gms.common.internal.o00Ooo;

public final class OooOOO extends o0O0OOOo {
	
	// secondary app id, taken from the configuration or the "gma_app_id" resource
	private String OooOO0O;
	
	// computed lazily in OooOooO
	private long OooO0oO;
	/**
	 * Set to 0 in OooOoO and not assigned anywhere else in this class; OooOooO passes it into zzh
	 * as sessionId.
	 */
	private long OooO0oo;
	// Google app id
	private String OooOO0;
	// installer package name, "" for the Play Store
	private String OooO0o;
	// version code
	private int OooO0o0;
	// version name
	private String OooO0Oo;
	
	// 1 if the platform check at initialization passed, else 0
	private int OooO;
	// app package name
	private String OooO0OO;
	
	OooOOO(o000O000 context) {
		super(context);
	}
	
	// Reads the instance id through FirebaseAnalytics by reflection, if that class is present.
	private final String Oooo000() {
		// Three paths return null: the class cannot be loaded, getInstance throws, or
		// getFirebaseInstanceId throws; only the two reflective failures are logged, each through
		// a different logger.
		try {
			Class<?> class2 = getContext().getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics");
			if (class2 == null) return null;
			
			Object obj = null;
			try {
				
				// getInstance is static, so the receiver passed to invoke is null and the Context
				// is its only argument.
				obj = class2.getDeclaredMethod("getInstance", Context.class).invoke(null, getContext());
				
			} catch (Exception exd) {
				OooO0O0().Oooo0().OooO00o("Failed to obtain Firebase Analytics instance");
				return null;
			}
			
			if (obj == null) {
				return null;
			}
			
			try {
				
				// The no-argument getFirebaseInstanceId is invoked on the instance found above,
				// and its result is cast to String.
				return (String) class2.getDeclaredMethod("getFirebaseInstanceId", new Class[0]).invoke(obj, new Object[0]);
				
			} catch (Exception ex2) {
				
				OooO0O0().Oooo0O0().OooO00o("Failed to retrieve Firebase Instance Id");
				return null;
			}
			
		} catch (ClassNotFoundException cNFEx) {
			return null;
		}
	}
	
	/**
	 * Defaults are "Unknown" names, installer "unknown" and version code Integer.MIN_VALUE; they
	 * stay in place when PackageManager is null or a lookup fails.
	 */
	@Override
	protected final void OooOoO() {
		boolean measurementEnabled = true;
		String packageName = getContext().getPackageName();
		PackageManager packageManager = getContext().getPackageManager();
		String appName = "Unknown";
		String versionName = "Unknown";
		String installerPackageName = "unknown";
		int versionCode = Integer.MIN_VALUE;
		if (packageManager == null) {
			OooO0O0().OooOooo().OooO0Oo("PackageManager is null, app identity information might be inaccurate. appId", o000oOoO.OooOoo(packageName));
		} else {
			try {
				// If this throws, the installer stays "unknown"; a null result becomes
				// "manual_install" below, and the one package name checked below becomes "".
				installerPackageName = packageManager.getInstallerPackageName(packageName);
			} catch (IllegalArgumentException e) {
				OooO0O0().OooOooo().OooO0Oo("Error retrieving app installer package name. appId", o000oOoO.OooOoo(packageName));
			}
			if (installerPackageName == null) {
				installerPackageName = "manual_install";
			} else if ("com.android.vending".equals(installerPackageName)) {
				installerPackageName = "";
			}
			try {
				// An empty application label leaves the app name at "Unknown"; a
				// NameNotFoundException keeps both version defaults.
				PackageInfo packageInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
				if (packageInfo != null) {
					CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
					if (!TextUtils.isEmpty(applicationLabel)) {
						appName = applicationLabel.toString();
					}
					versionName = packageInfo.versionName;
					versionCode = packageInfo.versionCode;
				}
			} catch (PackageManager.NameNotFoundException nNFEx) {
				OooO0O0().OooOooo().OooO0OO("Error retrieving package info. appId, appName", o000oOoO.OooOoo(packageName), appName);
			}
		}
		this.OooO0OO = packageName;
		this.OooO0o = installerPackageName;
		this.OooO0Oo = versionName;
		this.OooO0o0 = versionCode;
		// 0 means "not fetched yet", so the first OooOooO call loads the install time.
		this.OooO0oO = 0;
		OooO00o();
		Status status = GoogleServices.initialize(getContext());
		// both sides are always evaluated
		boolean serviceInitialized = (status != null && status.isSuccess())
				| (!TextUtils.isEmpty(OooO00o.Oooo0OO()) && "am".equals(OooO00o.Oooo0o0()));
		// Either side can make this true. For example, a null status still counts as initialized
		// when OooO00o.Oooo0OO() is non-empty and OooO00o.Oooo0o0() is "am".
		if (!serviceInitialized) {
			if (status == null) {
				OooO0O0().OooOooo().OooO00o("GoogleService failed to initialize (no status)");
			} else {
				OooO0O0().OooOooo().OooO0OO("GoogleService failed to initialize, status", status.getStatusCode(), status.getStatusMessage());
			}
		}
		if (serviceInitialized) {
			Boolean collectionEnabled = OooOOO0().Oooo0o();
			// The deactivated flag is checked first, so it wins even when the collection flag is
			// true. An explicit false disables collection next. If the flag is null, the outcome
			// comes from GoogleServices.isMeasurementExplicitlyDisabled().
			if (OooOOO0().Oooo0o0()) {
				if (OooO00o.Oooo0O0()) {
					OooO0O0().Oooo0OO().OooO00o("Collection disabled with firebase_analytics_collection_deactivated=1");
				}
				measurementEnabled = false;
			} else if (collectionEnabled != null && !collectionEnabled.booleanValue()) {
				if (OooO00o.Oooo0O0()) {
					OooO0O0().Oooo0OO().OooO00o("Collection disabled with firebase_analytics_collection_enabled=0");
				}
				measurementEnabled = false;
			} else if (collectionEnabled != null || !GoogleServices.isMeasurementExplicitlyDisabled()) {
				OooO0O0().Oooo0o().OooO00o("Collection enabled");
			} else {
				OooO0O0().Oooo0OO().OooO00o("Collection disabled with google_app_measurement_enable=0");
				measurementEnabled = false;
			}
		} else {
			measurementEnabled = false;
		}
		// The ids and OooO0oo are reset before they are filled, so a failed lookup leaves "" and 0
		// rather than earlier values.
		this.OooOO0 = "";
		this.OooOO0O = "";
		this.OooO0oo = 0L;
		OooO00o();
		if (!TextUtils.isEmpty(OooO00o.Oooo0OO()) && "am".equals(OooO00o.Oooo0o0())) {
			this.OooOO0O = OooO00o.Oooo0OO();
		}
		try {
			String stringByName = GoogleServices.getGoogleAppId();
			// A null or empty app id is stored as "".
			this.OooOO0 = !TextUtils.isEmpty(stringByName) ? stringByName : "";
			if (!TextUtils.isEmpty(stringByName)) {
				this.OooOO0O = new o00Ooo(getContext()).OooO00o("gma_app_id");
			}
			// measurementEnabled only decides whether this line is logged; it is not stored.
			if (measurementEnabled) {
				OooO0O0().Oooo0o().OooO0OO("App package, google app id", this.OooO0OO, this.OooOO0);
			}
		} catch (IllegalStateException ex) {
			OooO0O0().OooOooo().OooO0OO("getGoogleAppId or isMeasurementEnabled failed with exception. appId", o000oOoO.OooOoo(packageName), ex);
		}
		if (Build.VERSION.SDK_INT >= 16) {
			this.OooO = com.google.android.gms.common.wrappers.InstantApps.isInstantApp(getContext()) ? 1 : 0;
			return;
		}
		this.OooO = 0;
	}
	
	@Override
	protected final boolean OooOoO0() {
		return true;
	}
	
	final String OooOoo() {
		OooOo0o();
		return this.OooO0OO;
	}
	
	final String OooOoo0() {
		OooOo0o();
		return this.OooOO0;
	}
	
	/**
	 * Builds a zzh snapshot for eventName. It reads the stored identity fields through their
	 * getters, loads install time on first use, and looks up the adid and ssaid collection
	 * settings from configuration on each call.
	 */
	final zzh OooOooO(String eventName) {
		OooO0o();
		OooO0oO();
		String pkgName = OooOoo();
		String gmpAppId = OooOoo0();
		OooOo0o();
		String versionName = this.OooO0Oo;
		long versionCode = Oooo00O();
		OooOo0o();
		String installerPackage = this.OooO0o;
		long localVersion = OooOOO0().Oooo0O0();
		OooOo0o();
		OooO0o();
		// If the fetch returns 0, it is tried again on the next call; once the value is non-zero
		// it is reused.
		if (this.OooO0oO == 0) {
			this.OooO0oO = OooO00o.OooOoo0().o000oOoO(getContext(), getContext().getPackageName());
		}
		long installTime = this.OooO0oO;
		boolean adbOS = OooO00o.OooO0OO();
		boolean enabled = !OooOO0o().OooOo0O;
		OooO0o();
		OooO0oO();
		
		// The instance id is fetched when OooOOO0().OooOoO0 returns false for this package or
		// OooO00o.OooO0OO() is true; otherwise null is passed.
		String firebaseAppInstanceId = !this.OooOOO0().OooOoO0(this.OooO0OO) || OooO00o.OooO0OO() ? Oooo000() : null;
		
		OooOo0o();
		long sessionId = this.OooO0oo;
		long foreground = OooO00o.Oooo();
		int gmsCheckResult = Oooo00o();
		o0OO0o config = OooOOO0();
		config.OooO0oO();
		Boolean adidSetting = config.OooOOo("google_analytics_adid_collection_enabled");
		// Only an explicit false gives FALSE; a missing (null) setting counts as TRUE. The ssaid
		// setting below follows the same rule.
		Boolean adidCollection = adidSetting == null || adidSetting.booleanValue() ? Boolean.TRUE : Boolean.FALSE;
		o0OO0o ssaidConfig = OooOOO0();
		ssaidConfig.OooO0oO();
		Boolean ssaidSetting = ssaidConfig.OooOOo("google_analytics_ssaid_collection_enabled");
		Boolean ssaidCollection = ssaidSetting == null || ssaidSetting.booleanValue() ? Boolean.TRUE : Boolean.FALSE;
		boolean DebugView = OooOO0o().Oooo0();
		// The last zzh argument is the secondary id from OooOooo(), not the Firebase id fetched
		// above.
		String appInstanceId = OooOooo();
		// Arguments are positional, so this order must match the zzh constructor.
		return new zzh(
				pkgName, 
				gmpAppId, 
				versionName, 
				versionCode, 
				installerPackage, 
				localVersion, 
				installTime,
				eventName, 
				adbOS, 
				enabled, 
				firebaseAppInstanceId, 
				sessionId, 
				foreground,
				gmsCheckResult, 
				adidCollection, 
				ssaidCollection, 
				DebugView, 
				appInstanceId);
	}
	
	final String OooOooo() {
		OooOo0o();
		return this.OooOO0O;
	}
	
	/**
	 * An int, widened to long by OooOooO; it is Integer.MIN_VALUE if package info could not be
	 * read.
	 */
	final int Oooo00O() {
		OooOo0o();
		return this.OooO0o0;
	}
	
	/**
	 * Either 0 or 1, as set by OooOoO.
	 */
	final int Oooo00o() {
		OooOo0o();
		return this.OooO;
	}
}
