/*
 * Runs a hand game against the computer. The player taps one of three images to choose, then
 * presses play to start a timed random spin that picks the computer's choice, and the round is
 * scored when the spin ends. onClick drives everything: image taps only set perSelect, and the
 * play button calls selectBox, whose Handler-posted Runnable updates comSelect on each tick and
 * finally calls caculateWinner. Scores and choices live in fields shared by these methods, and
 * resetGame, run on every resume, zeroes them and cancels pending spins.
 */
package per.thiennn.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener {
	public String TAG = "MainActivity";

	// imageview cua choi
	private ImageView comImgBao;
	private ImageView comImgKeo;
	private ImageView comImgBua;

	private ImageView perImgBao;
	private ImageView perImgKeo;
	private ImageView perImgBua;

	private TextView txtPersonPoint;
	private TextView txtComputerPoint;
	private TextView comTalk;
	private LinearLayout lnWin;
	private LinearLayout lnLost;

	private Button btnPlay;

	/**
	 * Holds the last spin value, from 1 to 3.
	 */
	private int positionRandom = 0;
	/**
	 * Choice codes shared by perSelect and comSelect: 1 Bao, 2 Keo, 3 Bua, as in personPicker's
	 * doc.
	 */
	private int perSelect = 0;
	private int comSelect = 0;
	/**
	 * Counts the ticks of the current spin; caculateWinner sets it back to 0 so the next spin
	 * counts from 1.
	 */
	private int count = 0;
	private int perPoint = 0;
	private int comPoint = 0;
	private StartAppAd startAppAd;
	/**
	 * Carries every spin tick; onDestroy and resetGame clear everything queued on it.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate()");
		// Full screen, and the display is kept from sleeping during play.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true); // ads
		setContentView(R.layout.activity_main);

		// find view
		comImgBao = findViewById(R.id.com_img_bao);
		comImgKeo = findViewById(R.id.com_img_keo);
		comImgBua = findViewById(R.id.com_img_bua);

		perImgBao = findViewById(R.id.per_img_bao);
		perImgKeo = findViewById(R.id.per_img_keo);
		perImgBua = findViewById(R.id.per_img_bua);

		txtPersonPoint = findViewById(R.id.person_point);
		txtComputerPoint = findViewById(R.id.com_point);
		comTalk = findViewById(R.id.com_talk);
		// lnWin is bound to the com_lost view and lnLost to com_win, so a computer loss is shown
		// as the player's win.
		lnWin = findViewById(R.id.com_lost);
		lnLost = findViewById(R.id.com_win);

		btnPlay = findViewById(R.id.btn_play);

		// SetOnClickListener
		btnPlay.setOnClickListener(this);
		perImgBao.setOnClickListener(this);
		perImgKeo.setOnClickListener(this);
		perImgBua.setOnClickListener(this);

		startAppAd = new StartAppAd(this);
	}

	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "onDestroy()");
		// Otherwise a queued spin tick could run after destroy and touch this activity's views.
		handler.removeCallbacksAndMessages(null);

	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i(TAG, "onPause()");
		startAppAd.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "onResume()");
		// Because this runs on every resume, leaving the app and coming back starts a new match at
		// 0 to 0 and shows an ad.
		resetGame();
		startAppAd.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_play:
			// Scores grow by one per round and caculateWinner announces the end at 5, so the next
			// press after either side reaches 5 starts a new match instead of a spin.
			if (comPoint == 5 || perPoint == 5)
			{
				resetGame();
			}
			else
			{
				// 40 ms between ticks and 30 random ticks, so the result is scored on the 31st
				// tick, about 1.24 s after the press.
				selectBox(40, 30);
			}
			break;
		case R.id.per_img_bao:
			// Only the choice is recorded here; scoring reads perSelect when the spin ends, so a
			// tap during a spin still counts.
			perSelect = 1;
			personPicker(perSelect);
			break;
		case R.id.per_img_keo:
			perSelect = 2;
			personPicker(perSelect);
			break;
		case R.id.per_img_bua:
			perSelect = 3;
			personPicker(perSelect);
			break;
		default:
			break;
		}

	}

	private void resetGame() {

		// Starts at 1 to match the picker image set on perImgBao below.
		perSelect = 1;
		comSelect = 1;
		perPoint = 0;
		comPoint = 0;
		count = 0;
		// A spin still running from before the reset would score into the new match.
		handler.removeCallbacksAndMessages(null);
		comImgBao.setBackgroundResource(R.drawable.img_bao_picker);
		perImgBao.setBackgroundResource(R.drawable.img_bao_picker);
		comImgKeo.setBackgroundResource(R.drawable.img_keo);
		perImgKeo.setBackgroundResource(R.drawable.img_keo);
		comImgBua.setBackgroundResource(R.drawable.img_bua);
		perImgBua.setBackgroundResource(R.drawable.img_bua);
	
		txtPersonPoint.setText(perPoint + "");
		txtComputerPoint.setText(comPoint + "");
		btnPlay.setVisibility(View.VISIBLE);
		lnWin.setVisibility(View.INVISIBLE);
		lnLost.setVisibility(View.INVISIBLE);
		startAppAd.showAd();
		startAppAd.loadAd();

	}

	/**
	 * selectBox. chon hop de random, timeOut xac dinh delay, numOfRandomTime
	 * xac dinh luong random
	 * 
	 * @param timeOut
	 * @param numOfRandomTime
	 */
	private void selectBox(final int timeOut, final int numOfRandomTime) {
		// Hidden so a second press cannot queue another Runnable while this spin runs.
		btnPlay.setVisibility(View.INVISIBLE);
		final Runnable r = new Runnable() {
			public void run() {
				count++;
				Log.d("Start falsh", "done");
				// With numOfRandomTime 30, ticks 1 to 30 show a random value and repost; tick 31
				// skips this block and scores.
				if (count <= numOfRandomTime) {
					Random rd = new Random();// Khởi tạo đối tượng random
					positionRandom = rd.nextInt(3) + 1;
					display(positionRandom);

					Log.i(TAG, "quay nao : " + positionRandom);
				}
				if (count > numOfRandomTime) {
					// Nothing is reposted on this branch, so the chain of ticks ends here.
					handler.removeCallbacks(this);
					caculateWinner();// sau khi quay het so lan thi dua ra ket
										// qua
				} else {
					handler.postDelayed(this, timeOut);
				}
			}
		};
		handler.postDelayed(r, timeOut);
	}

	/**
	 * Hiển thị hộp ở vị trí random
	 * 
	 * @param randomValue
	 */
	private void display(int randomValue) {
		// Only comImgKeo's image changes; a value outside 1 to 3 leaves comSelect as it was.
		switch (randomValue) {
		case 1:
			comImgKeo.setBackgroundResource(R.drawable.img_bao);
			comSelect = 1;
			break;
		case 2:
			comImgKeo.setBackgroundResource(R.drawable.img_keo);
			comSelect = 2;
			break;
		case 3:
			comImgKeo.setBackgroundResource(R.drawable.img_bua);
			comSelect = 3;
			break;
		default:
			break;
		}

	}

	/**
	 * personPicker 1.Bao. 2.Keo . 3.Bua
	 * 
	 * @param perSelect
	 */
	private void personPicker(int perSelect) {
		// Exactly one of the three player images gets its picker image; any other value changes
		// none.
		switch (perSelect) {
		case 1:// Bao
			perImgBao.setBackgroundResource(R.drawable.img_bao_picker);
			perImgKeo.setBackgroundResource(R.drawable.img_keo);
			perImgBua.setBackgroundResource(R.drawable.img_bua);

			break;
		case 2:// Keo
			perImgBao.setBackgroundResource(R.drawable.img_bao);
			perImgKeo.setBackgroundResource(R.drawable.img_keo_picker);
			perImgBua.setBackgroundResource(R.drawable.img_bua);
			break;
		case 3:// Bua
			perImgBao.setBackgroundResource(R.drawable.img_bao);
			perImgKeo.setBackgroundResource(R.drawable.img_keo);
			perImgBua.setBackgroundResource(R.drawable.img_bua_picker);
			break;
		default:
			break;
		}

	}

	private void caculateWinner() {
		boolean comWin = false;
		boolean draw = false;
		Log.e(TAG, "Result : " + comSelect + " - " + perSelect);
		count = 0;
		// Each choice beats one other: 1 beats 3, 2 beats 1, 3 beats 2. Example: perSelect 2 and
		// comSelect 3 make 3 > 2 true, so the computer scores.
		if (perSelect == 2) {
			if (comSelect > perSelect) {
				comWin = true;
				comPoint++;
			} else if (comSelect == perSelect) {
				draw = true;
			} else {
				perPoint++;
			}
		} else if (perSelect == 1) {
			if (comSelect == 2) {
				comWin = true;
				comPoint++;
			} else if (comSelect == 1) {
				draw = true;
			} else {
				perPoint++;
			}
		} else {
			if (comSelect == 2) {
				perPoint++;
			} else if (comSelect == 3) {
				draw = true;
			} else {
				comWin = true;
				comPoint++;
			}
		}

		txtPersonPoint.setText(perPoint + "");
		txtComputerPoint.setText(comPoint + "");
		btnPlay.setVisibility(View.VISIBLE);

		if (comWin) {
			lnLost.setVisibility(View.VISIBLE);
			lnWin.setVisibility(View.INVISIBLE);

		} else {
			lnWin.setVisibility(View.VISIBLE);
			lnLost.setVisibility(View.INVISIBLE);
			// Draws and player wins both show lnWin; only the comTalk text tells them apart.
			if (draw) {
				comTalk.setText("=|=");
			} else {
				comTalk.setText("Ăn may thôi :(");
			}

		}
		// These run after the round text, so at 5 points the match-end line replaces it.
		if (perPoint >= 5) {
			comTalk.setText("Đù...éo chơi nữa :(");
		}
		if (comPoint >= 5) {
			comTalk.setText("Chú yếu quá  :j");
		}
	}

}
