// Stand-in for the games service (leaderboards and achievements): records what is submitted, unlocked and shown;
// signs in to nothing and draws nothing.
package games;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GamesService {

	public final Map<String, Long> bestScores = new HashMap<String, Long>();
	public final Set<String> unlocked = new HashSet<String>();
	public final List<String> shown = new ArrayList<String>();

	/** Keeps the best score of each board. */
	public void submitScore(final String pLeaderboardId, final long pScore) {
		final Long best = this.bestScores.get(pLeaderboardId);
		if(best == null || pScore > best) {
			this.bestScores.put(pLeaderboardId, pScore);
		}
	}

	public void unlock(final String pAchievementId) { this.unlocked.add(pAchievementId); }
	public void showLeaderboard(final String pLeaderboardId) { this.shown.add(pLeaderboardId); }
	public void showAchievements() { this.shown.add("achievements"); }
}
