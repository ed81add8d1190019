/*
 * Tests the static DragonHuntBoard directly. Each test starts from plainBoard, which fills the
 * shared grid with plain ground, then sets single cells, the player or stats to drive movePlayer,
 * applyTileEffect, markVisibleArea and the other calls. The wrap cases show a grid of 35 rows by
 * 30 columns. Because the state is static, plainBoard must reset everything a test may change,
 * including the random source.
 */
package com.mivoza.huntthedragonfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

public class DragonHuntBoardTest {

    /** Free, unseen ground everywhere; the player at 10,10; the lair at 30,25; no stock. */
    @Before
    public void plainBoard() {
        // A fresh Random undoes the fixed one that eachItemActionGivesItsResult installs, which
        // would otherwise stay in the static field.
        DragonHuntBoard.random = new Random();
        DragonHuntBoard.clearBoard();
        for (int[] row : DragonHuntBoard.cells)
            Arrays.fill(row, 1);
        DragonHuntBoard.playerRow = 10;
        DragonHuntBoard.playerCol = 10;
        DragonHuntBoard.exitRow = 30;
        DragonHuntBoard.exitCol = 25;
        DragonHuntBoard.cells[30][25] = 11;
        DragonHuntBoard.keys = DragonHuntBoard.scrolls = DragonHuntBoard.gold = 0;
        DragonHuntBoard.bombs = DragonHuntBoard.healthPacks = DragonHuntBoard.score = 0;
    }

    private static void player(int row, int col) {
        DragonHuntBoard.playerRow = row;
        DragonHuntBoard.playerCol = col;
    }

    @Test
    public void aFirstSightRevealsAndASecondGoesIn() {
        // With monster 13 above, the first up step returns 350, marks the cell seen and leaves the
        // player on row 10. The second step returns 352, moves him to row 9 and takes his one
        // gold.
        DragonHuntBoard.cells[9][10] = 13;
        DragonHuntBoard.gold = 1;
        assertEquals(350, DragonHuntBoard.movePlayer(200, 0, 0));
        assertEquals(10, DragonHuntBoard.playerRow);
        assertEquals(1, DragonHuntBoard.visited[9][10]);
        assertEquals(352, DragonHuntBoard.movePlayer(200, 0, 0));
        assertEquals(9, DragonHuntBoard.playerRow);
        assertEquals(0, DragonHuntBoard.gold);
        DragonHuntBoard.clearLastCell();
        assertEquals(1, DragonHuntBoard.cells[9][10]);

        // Treasure 22 gives one bomb and 20 points on the second step, and cell 30 gives 302
        // before 354, after which the player stands on column 11.
        DragonHuntBoard.cells[10][10] = 22;
        assertEquals(303, DragonHuntBoard.movePlayer(201, 0, 0));
        assertEquals(351, DragonHuntBoard.movePlayer(201, 0, 0));
        assertEquals(1, DragonHuntBoard.bombs);
        assertEquals(20, DragonHuntBoard.score);

        DragonHuntBoard.cells[10][11] = 30;
        assertEquals(302, DragonHuntBoard.movePlayer(202, 0, 0));
        assertEquals(354, DragonHuntBoard.movePlayer(202, 0, 0));
        assertEquals(11, DragonHuntBoard.playerCol);
    }

    @Test
    public void stepsWrapAndTheBlockedAndTheLairStopThem() {
        // From 0,0 an up step wraps to row 34 and a left step to column 29.
        player(0, 0);
        assertEquals(305, DragonHuntBoard.movePlayer(200, 0, 0));
        assertEquals(34, DragonHuntBoard.playerRow);
        assertEquals(305, DragonHuntBoard.movePlayer(203, 0, 0));
        assertEquals(29, DragonHuntBoard.playerCol);

        // Cell 60 returns 304. A step right from 30,24 into the lair returns 300, and the column
        // stays 24.
        DragonHuntBoard.cells[34][28] = 60;
        assertEquals(304, DragonHuntBoard.movePlayer(203, 0, 0));
        player(30, 24);
        assertEquals(300, DragonHuntBoard.movePlayer(202, 0, 0));
        assertEquals(24, DragonHuntBoard.playerCol);
    }

    @Test
    public void monstersTakeTheirStockAndOnlyHealthGoesBelowZero() {
        // With no stock, the four monsters leave keys, gold and scrolls at 0 but take health from
        // 0 to -1.
        int[] monsters = {12, 13, 14, 15};
        for (int i = 0; i < 4; i++)
            DragonHuntBoard.cells[0][i] = monsters[i];
        for (int i = 0; i < 4; i++)
            DragonHuntBoard.applyTileEffect(0, i);
        assertEquals(0, DragonHuntBoard.keys);
        assertEquals(0, DragonHuntBoard.gold);
        assertEquals(0, DragonHuntBoard.scrolls);
        assertEquals(-1, DragonHuntBoard.healthPacks);
    }

    @Test
    public void eachItemActionGivesItsResult() {
        // The spell's random pick is fixed to 0, the next row: direction 1, as in cellInDirection.
        DragonHuntBoard.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        // Two scrolls give two spells. The first reveals 11,10 and returns 1; the second, from
        // 29,25, looks at the lair at 30,25 and returns 450.
        DragonHuntBoard.scrolls = 2;
        assertEquals(1, DragonHuntBoard.movePlayer(210, 0, 0));
        assertEquals(1, DragonHuntBoard.visited[11][10]);
        player(29, 25);
        assertEquals(450, DragonHuntBoard.movePlayer(210, 0, 0));
        assertEquals(0, DragonHuntBoard.scrolls);

        // Three keys and two bombs are enough for one trade each, and both trades return 444.
        DragonHuntBoard.keys = 3;
        DragonHuntBoard.bombs = 2;
        assertEquals(444, DragonHuntBoard.movePlayer(211, 0, 0));
        assertEquals(444, DragonHuntBoard.movePlayer(212, 0, 0));
        assertEquals(0, DragonHuntBoard.keys);
        assertEquals(1, DragonHuntBoard.healthPacks);
        assertEquals(0, DragonHuntBoard.bombs);
        assertEquals(1, DragonHuntBoard.gold);

        // Five throws with five gold. The unseen monster 12 above gives 556 and becomes ground 1;
        // the seen monster 15 below gives 555, and the score reaches 250. Two throws right at
        // plain ground give 444 then 743, and the score falls to 240. The throw left from 30,26
        // into the lair gives 666 and 1000 points, leaving 1240 and no gold.
        player(10, 10);
        DragonHuntBoard.gold = 5;
        DragonHuntBoard.cells[9][10] = 12;
        DragonHuntBoard.cells[11][10] = 15;
        DragonHuntBoard.visited[11][10] = 1;
        assertEquals(556, DragonHuntBoard.movePlayer(213, 600, 0));
        assertEquals(1, DragonHuntBoard.cells[9][10]);
        assertEquals(555, DragonHuntBoard.movePlayer(213, 601, 0));
        assertEquals(250, DragonHuntBoard.score);
        assertEquals(444, DragonHuntBoard.movePlayer(213, 602, 0));
        assertEquals(743, DragonHuntBoard.movePlayer(213, 602, 0));
        assertEquals(240, DragonHuntBoard.score);
        player(30, 26);
        assertEquals(666, DragonHuntBoard.movePlayer(213, 603, 0));
        assertEquals(1240, DragonHuntBoard.score);
        assertEquals(0, DragonHuntBoard.gold);
    }

    @Test
    public void aNewLevelKeepsItsInvariantsAtEveryDifficulty() {
        // One row per difficulty from 1 to 3, counting cells 30, 35, 60 to 77, 12 to 15 and 20 to
        // 23. The counts must match exactly even though the Random is unseeded.
        int[][] expected = {{4, 3, 320, 45, 22}, {3, 2, 340, 55, 18}, {2, 2, 360, 65, 10}};
        for (int difficulty = 1; difficulty <= 3; difficulty++) {
            DragonHuntBoard.difficulty = difficulty;
            DragonHuntBoard.startNewGame();
            int[] counts = new int[5];
            int lairs = 0;
            for (int[] row : DragonHuntBoard.cells) {
                for (int cell : row) {
                    // Generation must leave no 0, 99 or 10 cells behind.
                    assertTrue(cell != 0 && cell != 99 && cell != 10);
                    lairs += cell == 11 ? 1 : 0;
                    counts[0] += cell == 30 ? 1 : 0;
                    counts[1] += cell == 35 ? 1 : 0;
                    counts[2] += cell >= 60 && cell <= 77 ? 1 : 0;
                    counts[3] += cell >= 12 && cell <= 15 ? 1 : 0;
                    counts[4] += cell >= 20 && cell <= 23 ? 1 : 0;
                }
            }
            assertEquals(1, lairs);
            assertEquals(11, DragonHuntBoard.cells[DragonHuntBoard.exitRow][DragonHuntBoard.exitCol]);
            // The distance is measured without wrapping: the player starts at least 10 rows and 10
            // columns from the lair.
            assertTrue(Math.abs(DragonHuntBoard.playerRow - DragonHuntBoard.exitRow) >= 10);
            assertTrue(Math.abs(DragonHuntBoard.playerCol - DragonHuntBoard.exitCol) >= 10);
            assertEquals(1, DragonHuntBoard.currentCell());
            assertEquals(1, DragonHuntBoard.visited[DragonHuntBoard.playerRow][DragonHuntBoard.playerCol]);
            assertEquals(Arrays.toString(expected[difficulty - 1]), Arrays.toString(counts));
            // Difficulty 1 starts with 3 gold and 2 keys; difficulty 3 starts with 1 gold and no
            // keys.
            assertEquals(4 - difficulty, DragonHuntBoard.getStat(5));
            assertEquals(3 - difficulty, DragonHuntBoard.getStat(2));
            assertTrue(DragonHuntBoard.viewRange >= 1 && DragonHuntBoard.viewRange <= 3);
        }
    }

    @Test
    public void theWindowWrapsAndHidesUnseenCells() {
        player(0, 0);
        DragonHuntBoard.cells[33][28] = 40;
        DragonHuntBoard.visited[33][28] = 1;
        DragonHuntBoard.visited[0][0] = 1;
        // Offsets 2,2 from a player at 0,0 start the window at row (0 - 2) mod 35 = 33 and column
        // 28. View cell 2,2 is then the player's cell, and view cell 4,5, which is cell 2,3, has
        // not been seen and reads -99.
        DragonHuntBoard.markVisibleArea(2, 2);
        assertEquals(40, DragonHuntBoard.getViewCell(0, 0));
        assertEquals(1, DragonHuntBoard.getViewCell(2, 2));
        assertEquals(-99, DragonHuntBoard.getViewCell(4, 5));
        // The largest offsets start the window one row below and one column right of the player.
        DragonHuntBoard.cells[1][1] = 50;
        DragonHuntBoard.visited[1][1] = 1;
        DragonHuntBoard.markVisibleArea(34, 29);
        assertEquals(50, DragonHuntBoard.getViewCell(0, 0));
    }

    @Test
    public void theBestScoreOnlyRisesAndTheNearHintDoesNotWrap() {
        // A lower score leaves the best at 50, and a higher one raises it to 60.
        DragonHuntBoard.bestScore = 50;
        DragonHuntBoard.score = 40;
        DragonHuntBoard.updateBestScore();
        assertEquals(50, DragonHuntBoard.bestScore);
        DragonHuntBoard.score = 60;
        DragonHuntBoard.updateBestScore();
        assertEquals(60, DragonHuntBoard.bestScore);

        // With view range 3 and the lair at 30,25, the player at 27,22 is 3 rows and 3 columns off
        // and counts as near. At 26,22 the row gap is 4; at 30,0 the columns differ by 25.
        DragonHuntBoard.viewRange = 3;
        player(27, 22);
        assertTrue(DragonHuntBoard.isNearExit());
        player(26, 22);
        assertFalse(DragonHuntBoard.isNearExit());
        player(30, 0);
        assertFalse(DragonHuntBoard.isNearExit());
    }
}
