/*
 * Drives MainActivity under Robolectric through clicks and checks its scores, texts, visibilities
 * and backgrounds. Each test gets a freshly set-up activity. playRound is the shared step for one
 * round: it clicks play, then advances the main looper two seconds so that the delayed result is
 * applied before the checks.
 */
package per.thiennn.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The three arrays are index-aligned (0 Bao, 1 Keo, 2 Bua), so the view PICKS[i] shows
	 * PICKED[i] when it is selected and PLAIN[i] when it is not.
	 */
	private static final int[] PICKS = { R.id.per_img_bao, R.id.per_img_keo, R.id.per_img_bua };
	private static final int[] PLAIN = { R.drawable.img_bao, R.drawable.img_keo, R.drawable.img_bua };
	private static final int[] PICKED = { R.drawable.img_bao_picker, R.drawable.img_keo_picker, R.drawable.img_bua_picker };

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int score(int id) {
		return Integer.parseInt(text(id));
	}

	private int background(int id) {
		// Gives the resource id that the background drawable was created from, so backgrounds can
		// be compared with R.drawable ids.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private void playRound() {
		activity.findViewById(R.id.btn_play).performClick();
		// The button stays hidden while a round is pending, and idling the looper runs the
		// scheduled work that shows it again.
		assertEquals(View.INVISIBLE, visibility(R.id.btn_play));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, visibility(R.id.btn_play));
	}

	private void assertNewMatch() {
		assertEquals("0", text(R.id.person_point));
		assertEquals("0", text(R.id.com_point));
		assertEquals(View.VISIBLE, visibility(R.id.btn_play));
		assertEquals(View.INVISIBLE, visibility(R.id.com_win));
		assertEquals(View.INVISIBLE, visibility(R.id.com_lost));
	}

	@Test
	public void opensAtZeroWithBaoPicked() {
		assertNewMatch();
		assertEquals(R.drawable.img_bao_picker, background(R.id.per_img_bao));
		assertEquals(R.drawable.img_bao_picker, background(R.id.com_img_bao));
	}

	@Test
	public void pickingHighlightsOnlyTheTappedMove() {
		// Starting at 1 moves away from Bao, which is already picked at launch.
		for (int picked : new int[] { 1, 2, 0 }) {
			activity.findViewById(PICKS[picked]).performClick();
			for (int i = 0; i < 3; i++) {
				assertEquals(i == picked ? PICKED[i] : PLAIN[i], background(PICKS[i]));
			}
		}
	}

	@Test
	public void roundsFollowTheRules() {
		for (int per = 1; per <= 3; per++) {
			boolean[] seen = new boolean[4];
			// The computer's move varies, so rounds repeat until all three of its moves have been
			// seen, capped at 200 so the loop always ends.
			for (int round = 0; round < 200 && !(seen[1] && seen[2] && seen[3]); round++) {
				// A match that has reached five is restarted with the play button, which must
				// reset it to a new match.
				if (score(R.id.person_point) == 5 || score(R.id.com_point) == 5) {
					activity.findViewById(R.id.btn_play).performClick();
					assertNewMatch();
				}
				activity.findViewById(PICKS[per - 1]).performClick();
				int perBefore = score(R.id.person_point);
				int comBefore = score(R.id.com_point);
				playRound();
				int com = 1;
				// The computer's move is found by matching com_img_keo's background against the
				// plain drawables, which gives com from 1 to 3 in the same numbering as per.
				while (PLAIN[com - 1] != background(R.id.com_img_keo)) {
					com++;
				}
				seen[com] = true;
				// 1 Bao, 2 Keo, 3 Bua: each move beats the one numbered just below it, and Bao beats Bua.
				int result = (per - com + 3) % 3;
				assertEquals(perBefore + (result == 1 ? 1 : 0), score(R.id.person_point));
				assertEquals(comBefore + (result == 2 ? 1 : 0), score(R.id.com_point));
				assertEquals(result == 2 ? View.VISIBLE : View.INVISIBLE, visibility(R.id.com_win));
				assertEquals(result == 2 ? View.INVISIBLE : View.VISIBLE, visibility(R.id.com_lost));
				// At five points the talk shows the match-end text instead, so that case is left
				// to the next test.
				if (result != 2 && score(R.id.person_point) < 5) {
					assertEquals(result == 0 ? "=|=" : "Ăn may thôi :(", text(R.id.com_talk));
				}
			}
			assertTrue(seen[1] && seen[2] && seen[3]);
		}
	}

	@Test
	public void fivePointsWinTheMatchAndPlayRestartsIt() {
		for (int round = 0; round < 500 && score(R.id.person_point) < 5 && score(R.id.com_point) < 5; round++) {
			playRound();
		}
		assertEquals(score(R.id.person_point) == 5 ? "Đù...éo chơi nữa :(" : "Chú yếu quá  :j", text(R.id.com_talk));
		activity.findViewById(R.id.btn_play).performClick();
		assertNewMatch();
	}

	@Test
	public void leavingClearsTheMatchAndBackCloses() {
		for (int round = 0; round < 100 && score(R.id.person_point) + score(R.id.com_point) == 0; round++) {
			playRound();
		}
		// Pausing and resuming must reset the match to zero.
		controller.pause().resume();
		assertNewMatch();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
