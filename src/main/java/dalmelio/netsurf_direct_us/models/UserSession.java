package dalmelio.netsurf_direct_us.models;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import dalmelio.netsurf_direct_us.activity.SplashActivity;

public class UserSession {

	/**
	 * This value is also the preferences file name opened in the constructor.
	 */
	public static final String CustId = "CUST ID";
	public static final String Retu_Message = "valid user";
	public static final String FirstName = "Name";
	public static final String MiddleName = "middle name";
	public static final String LastName = "last";
	public static final String BirthDate = "last";
	public static final String MobileNumber = "last";
	public static final String CustNo = "cusr no";
	public static final String EmailId = "last";;
	public static final boolean IsActive = true;;
	
	
	public static SharedPreferences pref;
	int StatusId=0;
	int IsPaid=0;
	int IntroducerId=0;
	int ParentId=0;


	// Editor for Shared preferences
	SharedPreferences.Editor editor;

	// Context
	Context _context;

	// Constructor
	public UserSession(Context context) {
		this._context = context;
		// pref is static, so it always points to the preferences of the most recently constructed
		// UserSession.
		pref = _context.getSharedPreferences(CustId, Context.MODE_PRIVATE);
		editor = pref.edit();
	}

	public void createUserLoginSession(String id, String psw) {

		// commit changes
		editor.commit();
	}

	
	/**
	 * Clears every key in this preferences file, then opens the splash screen.
	 */
	public void logoutUser() {
		// Clearing all data from Shared Preferences
		editor.clear();
		// commit writes synchronously, so the cleared state is saved before the splash screen
		// starts.
		editor.commit();

		// After logout redirect user to the splash screen
		Intent i = new Intent(_context, SplashActivity.class);
		// Closing all the Activities
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Add new Flag to start new Activity
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// Starting the splash screen
		_context.startActivity(i);
	}

	public boolean checkLogin(){
		return false;

	}
}
