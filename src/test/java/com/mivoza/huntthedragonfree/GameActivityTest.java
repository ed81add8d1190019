package com.mivoza.huntthedragonfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private GameActivity game;
    private long openedAt;

    @Before
    public void openGame() {
        new DragonHuntBoard().resetGame();
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
        game = controller.create().get();
        openedAt = SystemClock.uptimeMillis();
        controller.start().postCreate(null).resume().visible();
    }

    private static void waitForBoard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** A started game, then the plain board of DragonHuntBoardTest. */
    private static void plainBoard() {
        waitForBoard();
        new DragonHuntBoardTest().plainBoard();
    }

    private String press(int id) {
        game.findViewById(id).performClick();
        return ShownText.of(game);
    }

    @Test
    public void theBoardAppearsOneAndAHalfSecondsAfterTheScreenOpens() {
        assertTrue(press(50).contains("Get ready..."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(openedAt + 1499 - SystemClock.uptimeMillis()));
        assertFalse(game.boardReady);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(game.boardReady);
        assertEquals(1, DragonHuntBoard.getViewCell(2, 2));
        String shown = ShownText.of(game);
        assertTrue(shown.contains("Health packs: 3") && shown.contains("Find the dragon's lair"));
    }

    @Test
    public void aStepMovesThePlayerAndTheWindowFollows() {
        plainBoard();
        DragonHuntBoard.cells[8][10] = 40;
        DragonHuntBoard.visited[8][10] = 1;
        press(40);
        assertTrue(press(50).contains("You move on."));
        assertEquals(9, DragonHuntBoard.playerRow);
        assertEquals(40, DragonHuntBoard.getViewCell(1, 2));
    }

    @Test
    public void stepsTellWhatTheyMeetAndTheSecondTryGoesIn() {
        plainBoard();
        DragonHuntBoard.cells[9][10] = 60;
        assertTrue(press(50).contains("The way is blocked."));
        DragonHuntBoard.cells[11][10] = 12;
        DragonHuntBoard.keys = 1;
        assertTrue(press(52).contains("A monster is there."));
        assertEquals(10, DragonHuntBoard.playerRow);
        assertTrue(press(52).contains("A monster took something"));
        assertEquals(0, DragonHuntBoard.keys);
        assertEquals(1, DragonHuntBoard.cells[11][10]);

        DragonHuntBoard.cells[11][9] = 22;
        assertTrue(press(54).contains("Treasure lies there."));
        assertTrue(press(54).contains("You took the treasure."));
        assertEquals(1, DragonHuntBoard.bombs);
        assertEquals(1, DragonHuntBoard.cells[11][9]);

        DragonHuntBoard.cells[10][9] = 35;
        assertTrue(press(50).contains("Strange ground lies there."));
        assertTrue(press(50).contains("A trap! You are carried off."));
        boolean atSpawn = false;
        for (int i = 0; i < 4; i++)
            atSpawn |= DragonHuntBoard.playerRow == DragonHuntBoard.spawnRows[i]
                    && DragonHuntBoard.playerCol == DragonHuntBoard.spawnCols[i];
        assertTrue(atSpawn);

        plainBoard();
        DragonHuntBoard.viewRange = 1;
        DragonHuntBoard.exitRow = 9;
        DragonHuntBoard.exitCol = 10;
        DragonHuntBoard.cells[30][25] = 1;
        DragonHuntBoard.cells[9][10] = 11;
        assertTrue(press(50).contains("The dragon's lair bars the way. The dragon is near."));
    }

    @Test
    public void theWeaponSlaysTheDragonAndTheNextRoundStarts() {
        plainBoard();
        DragonHuntBoard.exitCol = 9;
        DragonHuntBoard.exitRow = 10;
        DragonHuntBoard.cells[10][9] = 11;
        DragonHuntBoard.gold = 1;
        assertTrue(press(20).contains("Weapon ready"));
        assertTrue(press(54).contains("You slew the dragon!"));
        assertEquals(10, DragonHuntBoard.playerCol);
        assertEquals(1, DragonHuntBoard.getRoundsWon());
        assertEquals(2, DragonHuntBoard.getDifficulty());
        assertFalse(game.boardReady);

        waitForBoard();
        assertTrue(game.boardReady);
        assertEquals(1000, DragonHuntBoard.getStat(6));
        assertEquals(2, DragonHuntBoard.getStat(5));
        assertTrue(ShownText.of(game).contains("Best score: 1000"));
    }

    @Test
    public void tradesSpendStockAndRefuseWithoutIt() {
        plainBoard();
        DragonHuntBoard.keys = 2;
        DragonHuntBoard.healthPacks = 1;
        DragonHuntBoard.bombs = 1;
        DragonHuntBoard.gold = 0;
        DragonHuntBoard.scrolls = 0;
        assertTrue(press(24).contains("A potion needs three keys."));
        assertTrue(press(26).contains("A trade needs two bombs."));
        assertTrue(press(22).contains("A spell needs a scroll."));
        assertTrue(press(20).contains("The weapon needs gold."));
        assertTrue(press(50).contains("You move on."));
        assertEquals(2, DragonHuntBoard.keys);
        assertEquals(1, DragonHuntBoard.bombs);
        assertEquals(0, DragonHuntBoard.scrolls);

        DragonHuntBoard.keys = 3;
        DragonHuntBoard.bombs = 2;
        DragonHuntBoard.scrolls = 1;
        press(24);
        press(26);
        press(22);
        assertEquals(0, DragonHuntBoard.keys);
        assertEquals(2, DragonHuntBoard.healthPacks);
        assertEquals(0, DragonHuntBoard.bombs);
        assertEquals(1, DragonHuntBoard.gold);
        assertEquals(0, DragonHuntBoard.scrolls);
    }

    @Test
    public void losingAllHealthEndsTheGameAndExitThenLeadsToTheTitle() {
        plainBoard();
        DragonHuntBoard.healthPacks = 0;
        DragonHuntBoard.cells[9][10] = 14;
        DragonHuntBoard.visited[9][10] = 1;
        assertTrue(press(50).contains("The game is over."));
        assertFalse(game.boardReady);
        press(50);
        assertEquals(9, DragonHuntBoard.playerRow);
        assertEquals(MainTitleActivity.class.getName(), MenuScreensTest.clickAndOpen(game, 12));
    }

    @Test
    public void scrollsMoveTheViewOnlyAndWrap() {
        plainBoard();
        DragonHuntBoard.cells[11][10] = 40;
        DragonHuntBoard.visited[11][10] = 1;
        press(42);
        assertEquals(40, DragonHuntBoard.getViewCell(2, 2));
        press(42);
        press(42);
        assertEquals(40, DragonHuntBoard.getViewCell(0, 2));
        press(30);
        assertEquals(40, DragonHuntBoard.getViewCell(1, 3));
        assertEquals(10, DragonHuntBoard.playerRow);
        assertEquals(10, DragonHuntBoard.playerCol);
    }

    @Test
    public void exitLeadsToOptions() {
        assertEquals(OptionsActivity.class.getName(), MenuScreensTest.clickAndOpen(game, 10));
    }

    @Test
    public void backAsksBeforeLeavingTheGame() {
        waitForBoard();
        game.onBackPressed();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Leave this game?", shadowOf(leave).getMessage().toString());
        leave.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());

        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.boardReady);
        assertTrue(game.isFinishing());
        assertEquals(OptionsActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
