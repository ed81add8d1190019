/*
 * Runs one hunt on screen. onCreate builds a 5-by-6 grid of tile sprites, a player marker, an
 * object picture, an overlay, nine stat lines, a message line and the buttons. The board itself is
 * built only when hideOverlayAndReset runs, which also sets boardReady. Every game handler returns
 * at once while boardReady is false, so nothing touches the board before it exists or between a
 * won or lost game and the next reset. Each action calls DragonHuntBoard and reports the result
 * code through say, which sets the message and plays a sound. redraw then copies the visible
 * window of the board into the tiles and refreshes the stats. rowOffset and colOffset are the only
 * view state, shared by scrolling, stepping and redraw.
 */
package com.mivoza.huntthedragonfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows the board of DragonHuntBoard through a 5-row by 6-column window and turns the buttons into
 * board actions. All the rules stay in DragonHuntBoard; this screen calls it and tells the result.
 * Layout values are in 1920x1200 units.
 */
public class GameActivity extends Activity {

    // Labels of the stat lines: getStat(1) to getStat(6), then best score, rounds won and difficulty.
    private static final String[] INFO_LABELS = {"Health packs: ", "Keys: ", "Scrolls: ", "Bombs: ",
            "Gold: ", "Score: ", "Best score: ", "Rounds won: ", "Difficulty: "};
    /**
     * Each tile is 180 units square and the grid starts 120 units from the top left. The six
     * columns therefore span x 120 to 1200 and the five rows y 120 to 1020; redraw places the
     * marker on the same grid.
     */
    private static final int BOARD_X = 120, BOARD_Y = 120, TILE = 180;

    /**
     * Ratio from 1920x1200 units to screen pixels, given by applyBackground; every sprite, text
     * and button, and the marker's margins in redraw, are scaled by it.
     */
    float backgroundScale;
    /**
     * Kept as a field so stepPlayer can change its id when the game is lost.
     */
    ImageButton exitButton;
    // No game handler acts until the board has been generated.
    boolean boardReady;

    private RelativeLayout layout;
    /**
     * tiles[row][col] shows the window cell that getViewCell(row, col) returns.
     */
    private final SpriteImageView[][] tiles = new SpriteImageView[5][6];
    private SpriteImageView playerMarker;
    /**
     * Picture of the last thing met, faded in by showObject and hidden at the start.
     */
    private SpriteImageView currentObject;
    /**
     * Covers the whole board: the start picture until hideOverlayAndReset, then the won or lost
     * picture after a game ends.
     */
    private SpriteImageView overlay;
    /**
     * One line per label, filled in label order by showInfo.
     */
    private final TextView[] infoTexts = new TextView[INFO_LABELS.length];
    private TextView messageText;

    // Where the window starts, in rows above and columns left of the player. 2, 2 centres it.
    private int rowOffset = 2, colOffset = 2;
    // Set by the weapon button: the next direction throws the weapon instead of stepping.
    private boolean weaponArmed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new RelativeLayout(this);
        backgroundScale = LayoutUtils.applyBackground("background_game", layout, this);

        // Sprites are added in this order so that each later one draws above the earlier ones:
        // tiles, then the marker, then the object, then the overlay over all.
        for (int row = 0; row < 5; row++)
            for (int col = 0; col < 6; col++)
                tiles[row][col] = addSprite("tile_unseen", BOARD_X + TILE * col, BOARD_Y + TILE * row, TILE, TILE);
        playerMarker = addSprite("player", BOARD_X, BOARD_Y, TILE, TILE);
        currentObject = addSprite("object_monster", 390, 270, 540, 540);
        overlay = addSprite("overlay_start", BOARD_X, BOARD_Y, TILE * 6, TILE * 5);

        // The lines are 58 units apart from y 20, so the ninth ends at 542, just above the message
        // at 560.
        for (int i = 0; i < infoTexts.length; i++) {
            infoTexts[i] = new TextView(this);
            LayoutUtils.setupTextView(infoTexts[i], "", Color.WHITE, 44, 1340, 20 + 58 * i, 440, 58, backgroundScale, layout, this);
        }
        messageText = new TextView(this);
        LayoutUtils.setupTextView(messageText, "Get ready...", Color.YELLOW, 40, 1340, 560, 560, 150, backgroundScale, layout, this);

        // All buttons share one listener and differ only by the id passed to addButton.
        ButtonClickListener listener = new ButtonClickListener(this);
        exitButton = addButton(10, "button_exit", 1800, 20, 100, 100, listener);
        addButton(20, "button_weapon", 1340, 720, 130, 100, listener);
        addButton(22, "button_spell", 1480, 720, 130, 100, listener);
        addButton(24, "button_potion", 1620, 720, 130, 100, listener);
        addButton(26, "button_treasure", 1760, 720, 130, 100, listener);
        // The view scrolls sit around the board on the side they move the window to.
        addButton(40, "button_scroll_a", 610, 10, 100, 100, listener);
        addButton(42, "button_scroll_b", 610, 1030, 100, 100, listener);
        addButton(44, "button_scroll_c", 10, 520, 100, 100, listener);
        addButton(46, "button_scroll_d", 1210, 520, 100, 100, listener);
        addButton(30, "button_scroll_e", 10, 10, 100, 100, listener);
        addButton(32, "button_scroll_f", 1210, 10, 100, 100, listener);
        addButton(34, "button_scroll_g", 10, 1030, 100, 100, listener);
        addButton(36, "button_scroll_h", 1210, 1030, 100, 100, listener);
        // The four direction buttons form a cross around x 1570, y 960.
        addButton(50, "button_up", 1570, 850, 120, 100, listener);
        addButton(52, "button_down", 1570, 1070, 120, 100, listener);
        addButton(54, "button_left", 1430, 960, 120, 100, listener);
        addButton(56, "button_right", 1710, 960, 120, 100, listener);

        // The score is reset and the stats are shown before any board exists.
        DragonHuntBoard.resetScore();
        hideCurrentObject();
        showInfo();
        // boardReady is still false here, so every game button is ignored until
        // hideOverlayAndReset has run.
        new DelayedStartTask(this).run();
    }//END onCreate

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never leaves the game on its own; only the
        // Yes choice acts, through ResetDialogListener.
        new AlertDialog.Builder(this)
                .setMessage("Leave this game?")
                .setPositiveButton("Yes", new ResetDialogListener(this))
                .setNegativeButton("No", new NoOpDialogListener(this))
                .show();
    }

    /** Called by DelayedStartRunnable: a new board with the window centred on the player. */
    void hideOverlayAndReset() {
        overlay.setVisibility(View.INVISIBLE);
        DragonHuntBoard.startNewGame();
        // Offsets 2,2 put the player on window cell 2,2. weaponArmed is cleared so that a weapon
        // armed in the last round cannot carry over.
        rowOffset = 2;
        colOffset = 2;
        weaponArmed = false;
        redraw();
        say("Find the dragon's lair and slay the dragon.", 1);
        // Set only after the new board has been built and drawn.
        boardReady = true;
    }

    void hideCurrentObject() {
        currentObject.setVisibility(View.INVISIBLE);
    }

    void openOptionsAndFinish() {
        LayoutUtils.openScreen(this, OptionsActivity.class);
    }

    void returnToMainMenu() {
        LayoutUtils.openScreen(this, MainTitleActivity.class);
    }

    /**
     * Each direction passes its step code and its throw code. By the board tests, 200 and 600 go
     * up a row, 201 and 601 go down, 202 and 602 go right, and 203 and 603 go left.
     */
    void onCcUpPressed() {
        onDirectionPressed(200, 600);
    }

    void onCcDownPressed() {
        onDirectionPressed(201, 601);
    }

    void onCcLeftPressed() {
        onDirectionPressed(203, 603);
    }

    void onCcRightPressed() {
        onDirectionPressed(202, 602);
    }

    void onWeaponPressed() {
        if (!boardReady)
            return;
        // At least one gold (stat 5) is needed to arm, but arming spends nothing; the board takes
        // one gold for each throw, as its test shows gold falling from 5 to 0 over five throws.
        if (DragonHuntBoard.getStat(5) < 1) {
            say("The weapon needs gold.", 25);
        } else {
            weaponArmed = true;
            say("Weapon ready: choose a direction to throw it.", 26);
        }
    }

    void onSpellPressed() {
        if (!boardReady)
            return;
        // Stat 3 is scrolls, so action 210 is never asked for without one.
        if (DragonHuntBoard.getStat(3) < 1) {
            say("A spell needs a scroll.", 25);
        } else if (DragonHuntBoard.movePlayer(210, 0, 0) == 450) {
            showObject("object_lair");
            say("The scroll points at the dragon's lair!", 27);
        } else {
            say("The scroll shows a cell beside you.", 28);
        }
        redraw();
    }

    void onPotionPressed() {
        // Three keys (stat 2) go through action 211 and become one health pack.
        trade(2, 3, 211, "A potion needs three keys.", "Three keys became a health pack.", 29);
    }

    void onTreasurePressed() {
        // Two bombs (stat 4) go through action 212 and become one gold, as the board test
        // confirms.
        trade(4, 2, 212, "A trade needs two bombs.", "Two bombs became gold.", 30);
    }

    // Scroll A-H move the window over the map; the player stays where he is.
    void onScrollAPressed() {
        // A adds a row to rowOffset, so the window starts one more row above the player and the
        // view moves up. B, C and D move it down, left and right, and E to H each combine a row
        // and a column.
        scrollView(1, 0);
    }

    void onScrollBPressed() {
        scrollView(-1, 0);
    }

    void onScrollCPressed() {
        scrollView(0, 1);
    }

    void onScrollDPressed() {
        scrollView(0, -1);
    }

    void onScrollEPressed() {
        scrollView(1, 1);
    }

    void onScrollFPressed() {
        scrollView(1, -1);
    }

    void onScrollGPressed() {
        scrollView(-1, 1);
    }

    void onScrollHPressed() {
        scrollView(-1, -1);
    }

//////////////////PRIVATE FUNCTIONS////////////////

    private SpriteImageView addSprite(String drawable, int offsetX, int offsetY, int width, int height) {
        return LayoutUtils.addImageView(drawable, offsetX, offsetY, width, height, 255, layout, backgroundScale, this);
    }

    private ImageButton addButton(int id, String drawable, int offsetX, int offsetY, int width, int height, View.OnClickListener listener) {
        return LayoutUtils.addButton(id, drawable, offsetX, offsetY, width, height, listener, backgroundScale, layout, this);
    }

    /** Spends the needed amount of one stat through the board action, or refuses without it. */
    private void trade(int stat, int needed, int action, String refusal, String done, int sound) {
        if (!boardReady)
            return;
        // The board takes the stat itself inside the action. This check only decides whether to
        // call the action at all.
        if (DragonHuntBoard.getStat(stat) < needed) {
            say(refusal, 25);
        } else {
            DragonHuntBoard.movePlayer(action, 0, 0);
            say(done, sound);
        }
        redraw();
    }

    private void scrollView(int rows, int cols) {
        // For example, from the starting offsets 2,2, three presses of B give 1, then 0, then (0 -
        // 1 + 35) % 35 = 34, a window that starts one row below the player.
        if (!boardReady)
            return;
        // markVisibleArea takes offsets below 35 rows and 30 columns.
        rowOffset = (rowOffset + rows + 35) % 35;
        colOffset = (colOffset + cols + 30) % 30;
        redraw();
    }

    private void onDirectionPressed(int step, int throwDirection) {
        if (!boardReady)
            return;
        // A press after the weapon button throws instead of stepping, and only once: weaponArmed
        // is cleared before the throw, so the next press steps again.
        if (weaponArmed) {
            weaponArmed = false;
            throwWeapon(throwDirection);
        } else {
            stepPlayer(step);
        }
        redraw();
    }

    private void stepPlayer(int step) {
        int result = DragonHuntBoard.movePlayer(step, 0, 0);
        // Every step recentres the window, even when the move was refused, so a scrolled view
        // snaps back onto the player.
        rowOffset = 2;
        colOffset = 2;
        // A first step toward something gives a sighting code (350 monster, 302 strange ground,
        // 303 treasure) and leaves the player in place. The second step into the same cell gives
        // 352, 354 or 351 and moves him there, as the board tests show.
        switch (result) {
            case 305:
                say("You move on.", 1);
                break;
            case 304:
                say("The way is blocked.", 2);
                break;
            case 350:
                showObject("object_monster");
                say("A monster is there. Step again to face it.", 3);
                break;
            case 302:
                say("Strange ground lies there. Step again to cross it.", 4);
                break;
            case 303:
                showObject("object_treasure");
                say("Treasure lies there. Step again to take it.", 5);
                break;
            case 352:
                // The entered cell becomes plain ground here, so the monster or treasure cannot
                // act again.
                DragonHuntBoard.clearLastCell();
                showObject("object_monster");
                say("A monster took something from you and fled.", 6);
                break;
            case 351:
                DragonHuntBoard.clearLastCell();
                say("You took the treasure.", 7);
                break;
            case 354:
                // Only cell 35 sends the player back to the spawn; other ground that reaches 354,
                // such as cell 30 in the tests, just lets him cross.
                if (DragonHuntBoard.currentCell() == 35) {
                    DragonHuntBoard.movePlayerToSpawn();
                    say("A trap! You are carried off.", 8);
                } else {
                    say("You climb over the rocks.", 9);
                }
                break;
            // This catches every other code, among them 300, which the board returns when a step
            // would enter the lair, leaving the player where he was.
            default:
                showObject("object_lair");
                say("The dragon's lair bars the way.", 11);
                break;
        }
        // This is appended after say so it joins the message just set instead of being overwritten
        // by it.
        if (DragonHuntBoard.isNearExit())
            messageText.append(" The dragon is near.");
        // Stat 1 is health packs, the one stat the board tests show falling below zero.
        if (DragonHuntBoard.getStat(1) < 0) {
            // The game is over: the exit button now leads back to the title.
            boardReady = false;
            showOverlay("overlay_lost");
            // The exit button's id changes from 10 to 12. The say that follows replaces the
            // message, including any near hint.
            exitButton.setId(12);
            say("You have no health left. The game is over.", 16);
        }
    }

    private void throwWeapon(int direction) {
        // A throw at the lair gives 666, a slain monster 555 or 556, and empty ground 444. Codes
        // such as 743 fall to the default case.
        switch (DragonHuntBoard.movePlayer(213, direction, 0)) {
            case 666:
                DragonHuntBoard.roundsWon++;
                // Each win raises the difficulty by one, capped at 3. boardReady is cleared so no
                // button acts until hideOverlayAndReset builds the next board.
                DragonHuntBoard.difficulty = Math.min(DragonHuntBoard.difficulty + 1, 3);
                boardReady = false;
                showOverlay("overlay_won");
                say("You slew the dragon! The next hunt begins.", 17);
                new DelayedStartTask(this).run();
                break;
            case 556:
            case 555:
                say("Your weapon slew a monster.", 18);
                break;
            case 444:
                say("Your weapon hit nothing.", 21);
                break;
            default:
                say("Your weapon was wasted.", 22);
                break;
        }
    }

    private void showObject(String drawable) {
        currentObject.setImageResource(LayoutUtils.getDrawableId(this, drawable));
        currentObject.setVisibility(View.VISIBLE);
        // This relies on fadeIn having set an animation on the view, because the listener is
        // attached to getAnimation on the next line.
        LayoutUtils.fadeIn(currentObject, 1500);
        currentObject.getAnimation().setAnimationListener(new GameAnimationListener(this));
    }

    private void showOverlay(String drawable) {
        overlay.setImageResource(LayoutUtils.getDrawableId(this, drawable));
        overlay.setVisibility(View.VISIBLE);
    }

    private void say(String message, int sound) {
        messageText.setText(message);
        SoundEffects.playSoundEffect(sound, this);
    }

    private void redraw() {
        // markVisibleArea must run first, because getViewCell reads the window it sets. A value of
        // -99 marks a cell never seen; any other value n draws tile_n, so 40 draws tile_40.
        DragonHuntBoard.markVisibleArea(rowOffset, colOffset);
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 6; col++) {
                int cell = DragonHuntBoard.getViewCell(row, col);
                tiles[row][col].setImageResource(LayoutUtils.getDrawableId(this, cell == -99 ? "tile_unseen" : "tile_" + cell));
            }
        }
        // The marker shows only while the player's cell lies inside the window.
        if (rowOffset < 5 && colOffset < 6) {
            // With offsets 2,2 both margins become 120 + 180 * 2 = 480 units, the centre tile. An
            // offset such as 34 puts the player outside the window and hides the marker.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerMarker.getLayoutParams();
            params.leftMargin = LayoutUtils.scaleToPixels(BOARD_X + TILE * colOffset, backgroundScale);
            params.topMargin = LayoutUtils.scaleToPixels(BOARD_Y + TILE * rowOffset, backgroundScale);
            playerMarker.setLayoutParams(params);
            playerMarker.setVisibility(View.VISIBLE);
        } else {
            playerMarker.setVisibility(View.INVISIBLE);
        }
        showInfo();
    }

    private void showInfo() {
        // updateBestScore runs first so the best-score line never shows less than the score beside
        // it. The values must stay in INFO_LABELS order.
        DragonHuntBoard.updateBestScore();
        int[] values = {DragonHuntBoard.getStat(1), DragonHuntBoard.getStat(2), DragonHuntBoard.getStat(3),
                DragonHuntBoard.getStat(4), DragonHuntBoard.getStat(5), DragonHuntBoard.getStat(6),
                DragonHuntBoard.bestScore, DragonHuntBoard.getRoundsWon(), DragonHuntBoard.getDifficulty()};
        for (int i = 0; i < infoTexts.length; i++)
            infoTexts[i].setText(INFO_LABELS[i] + values[i]);
    }

}//END GameActivity
