/*
 * Runs the login and language screen of the test app. onCreateView looks up each button by
 * resource name and registers one shared listener, which tells the buttons apart by identity.
 * Language buttons write a locale tag, or null for the normal button, into the SDK config store.
 * Login, fastlogin and cs hand control to HYSDK. loginCallback needs gameActivity to be set; it
 * reads the role names saved for the given server and routes the user to role creation or to the
 * begin screen.
 */
package com.gh.sdk.test.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gh.sdk.GHLib;
import com.gh.sdk.dto.Server;
import com.gh.sdk.dto.User;
import com.gh.sdk.test.GameActivity;
import com.gh.sdk.test.util.TestRoleSharedPreferences;
import com.gh.sdk.util.GHLog;
import com.gh.sdk.util.GHToast;
import com.gh.sdk.util.ResLoader;
import com.hy.sdk.HYSDK;

import java.util.List;

/**
 * 登录与语言设置界面
 */
public class SettingFragment extends Fragment {

	private Button login;
	private Button normal;
	private Button cs;
	private Button simplified;
	private Button traditional;
	private Button english;
	private Button korean;
	private Button thai;
	private Button indonesian;
	private Button ar,german,russian,french,portuguese,turkish,spanish,italian,vietnamese,japanese;
	private Button fastlogin;
	/**
	 * Assigned from outside the class; loginCallback uses this field rather than getActivity, so
	 * it must be set before that method is called.
	 */
	public GameActivity gameActivity;
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Every lookup below uses the same view and listener, so adding a button means adding a
		// field, a lookup here and a branch in onClick.
		View view = inflater.inflate(ResLoader.getLayout(getActivity(), "setting_fragment"), null);
		login = (Button) ResLoader.getView(getActivity(), view, "login", clickListener);
		cs = (Button) ResLoader.getView(getActivity(), view, "cs", clickListener);
		normal = (Button) ResLoader.getView(getActivity(), view, "normal", clickListener);
		simplified = (Button) ResLoader.getView(getActivity(), view, "simplified", clickListener);
		traditional = (Button) ResLoader.getView(getActivity(), view, "traditional", clickListener);
		english = (Button) ResLoader.getView(getActivity(), view, "english", clickListener);
		korean = (Button) ResLoader.getView(getActivity(), view, "korean", clickListener);
		thai = (Button) ResLoader.getView(getActivity(), view, "thai", clickListener);
		indonesian = (Button) ResLoader.getView(getActivity(), view, "indonesian", clickListener);
		ar = (Button) ResLoader.getView(getActivity(), view, "ar", clickListener);
		german = (Button) ResLoader.getView(getActivity(), view, "german", clickListener);
		russian = (Button) ResLoader.getView(getActivity(), view, "russian", clickListener);
		french = (Button) ResLoader.getView(getActivity(), view, "french", clickListener);
		portuguese = (Button) ResLoader.getView(getActivity(), view, "portuguese", clickListener);
		turkish = (Button) ResLoader.getView(getActivity(), view, "turkish", clickListener);
		spanish = (Button) ResLoader.getView(getActivity(), view, "spanish", clickListener);
		italian = (Button) ResLoader.getView(getActivity(), view, "italian", clickListener);
		vietnamese = (Button) ResLoader.getView(getActivity(), view, "vietnamese", clickListener);
		japanese = (Button) ResLoader.getView(getActivity(), view, "japanese", clickListener);
		fastlogin = (Button) ResLoader.getView(getActivity(), view, "fastlogin", clickListener);
		return view;
	}

	/**
	 * One listener serves all buttons; the chain compares the clicked view with each field in turn
	 * and does nothing for a view that matches none of them.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if(v == login){
				ghLogin();
			}else if(v == normal){
				// For the normal option, null is stored instead of a locale tag.
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage(null);
			}else if(v == cs) {
				HYSDK.cs(getActivity());
			}else if(v == simplified) {
				// Chinese, English, Korean, Thai and Indonesian use language_REGION tags such as
				// zh_CN, while the buttons from ar onwards store bare language codes such as de.
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("zh_CN");
			}else if(v == traditional) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("zh_TW");
			}else if(v == english) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("en_US");
			}else if(v == korean) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("ko_KR");
			}else if(v == thai) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("th_TH");
			}else if(v == indonesian) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("id_ID");
			}else if(v == ar) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("ar");
			}else if(v == german) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("de");
			}else if(v == russian) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("ru");
			}else if(v == french) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("fr");
			}else if(v == portuguese) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("pt");
			}else if(v == turkish) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("tr");
			}else if(v == spanish) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("es");
			}else if(v == italian) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("it");
			}else if(v == vietnamese) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("vi");
			}else if(v == japanese) {
				GHLib.getInstance().getConfigSP(getActivity()).setLanguage("ja");
			}else if(v == fastlogin) {
				HYSDK.fastLogin(getActivity());
			}
		}

	};

	private void ghLogin(){
        HYSDK.login(getActivity());
	}
	
    /**
     * A null server counts as a failed login and only shows a toast; user is passed on without
     * being checked.
     */
    public void loginCallback(User user, Server server) {
    	if(server != null){
    		GHLog.log("getActivity:"+gameActivity);
        	// Role names are stored per server under the key gameActivity.roleKey(server), as one
        	// comma-separated list that TestRoleSharedPreferences reads back.
        	List<String> list = new TestRoleSharedPreferences(
        			gameActivity).getTestRoleName(gameActivity.roleKey(server));
        	// A null list means no role was saved under this server key, so the user is sent to
        	// create one.
        	if(list == null){
        		gameActivity.goCreateRoleFragment(user,server);
        	}else{
        		// The last entry is the newest, since setTestRoleName appends names; if the stored
        		// value is a,b, then b is saved as the role name.
        		HYSDK.saveRoleName(gameActivity, "roleId", list.get(list.size()-1), "1");
    			gameActivity.goBeginFragment(user,server);
        	}
        }else{
        	GHToast.showToast(gameActivity,"登录失败！");
        }
    }
}
