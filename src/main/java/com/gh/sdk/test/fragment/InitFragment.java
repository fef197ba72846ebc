/*
 * Runs the first screen of the test app. It inflates main_fragment, wires its start button, and
 * starts HYSDK either right when the view is created or on a click. Calling
 * setMemberCenterLogout(true) before the view is created turns off the automatic start, so the
 * user must press the button. testFirebase works on its own: it builds a JSON payload for a topic
 * and posts it asynchronously through the shared GHOkhttp client, printing the result to stderr.
 */
package com.gh.sdk.test.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gh.sdk.http.GHOkhttp;
import com.gh.sdk.util.GHLog;
import com.gh.sdk.util.ResLoader;
import com.hy.sdk.HYSDK;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class InitFragment extends Fragment implements ActivityCompat.OnRequestPermissionsResultCallback{
	private Button start;
	/**
	 * Read only in onCreateView, so a change made after the view exists has no effect until the
	 * view is created again.
	 */
	public boolean isMemberCenterLogout = false;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The layout is found by name through ResLoader and inflated with a null root, so it is
		// not attached to container here.
		View view = inflater.inflate(ResLoader.getLayout(getActivity(), "main_fragment"), null);
		// ResLoader finds the view named start and attaches clickListener; the returned reference
		// is kept so onClick can tell this button apart.
		start = (Button) ResLoader.getView(getActivity(), view, "start", clickListener);

		if(!isMemberCenterLogout){
			start();
		}
		return view;
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The check compares object identity with the stored button, so only that button
			// triggers a start.
			if (v == start) {
				start();
			} 
		}
	};

	public void start(){
		GHLog.log("----startHYSDK---");
		// Needs the attached activity, because getActivity returns null once the fragment is
		// detached.
		HYSDK.start(getActivity());
	}

	public void testFirebase(){
		MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
		JSONObject jsonObj = null;
		// The fcm.url system property can override the endpoint; without it the default FCM send
		// URL is used.
		String url = System.getProperty("fcm.url", "https://fcm.googleapis.com/fcm/send");
		try {
			jsonObj = new JSONObject();
			jsonObj.put("to", "/topics/heyyogame");
			JSONObject dataObj = new JSONObject();
			dataObj.put("title", "nihaoma");
			dataObj.put("body","test");
			dataObj.put("tag", "backend");
			jsonObj.put("data", dataObj);
		} catch (Exception e) {
		}

		System.err.println("firebasetest jsonObj:"+ jsonObj.toString());
		RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonObj.toString());
		Request.Builder builder = new Request.Builder();
		builder.addHeader("Content-type", "application/json");
		builder.addHeader("Authorization","key=");
		Request request = builder.url(url).post(body).build();
		// enqueue runs the call on OkHttp's dispatcher thread, so both callbacks run off the main
		// thread and must not touch views.
		GHOkhttp.getOkhttp().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				System.err.println("firebasetest url"+call.request().url()+"     "+call.request().body().toString());
				System.err.println("firebasetest onFailure" + e.getMessage());
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					System.err.println("firebasetest  response:"+response.body().string());
				} else {
					System.err.println("firebasetest  responseerr"+response.message());
					System.err.println("firebasetest onResponse" + call.request().body().toString());
					// Only the error branch closes the response directly; the success branch reads
					// the whole body with string(), which closes it.
					response.close();
				}

			}
		});

	}

	public void setMemberCenterLogout(boolean flag){
		isMemberCenterLogout = flag;
	}
}
