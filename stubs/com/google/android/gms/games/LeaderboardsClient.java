// Stand-in for Play Games' leaderboards (a game server, not rebuilt): keeps the scores of each
// leaderboard in memory; a leaderboard's intent carries its scores.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    private static final Map<String, ArrayList<Long>> scores = new HashMap<>();

    public void submitScore(String leaderboardId, long score) {
        if (!scores.containsKey(leaderboardId)) scores.put(leaderboardId, new ArrayList<Long>());
        scores.get(leaderboardId).add(score);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        ArrayList<Long> leaderboard = scores.get(leaderboardId);
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                .putExtra("leaderboardId", leaderboardId)
                .putExtra("scores", leaderboard == null ? new ArrayList<Long>() : new ArrayList<>(leaderboard)));
    }
}
