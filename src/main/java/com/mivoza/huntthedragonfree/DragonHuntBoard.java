package com.mivoza.huntthedragonfree;

import java.util.Random;

/**
 * Static state for one board of 35 rows by 30 columns. Both axes wrap, so row 0 neighbours row 34
 * and column 0 neighbours column 29. All fields are shared, so only one game can exist at a time.
 */
public class DragonHuntBoard {

    static int difficulty;   // Game difficulty
    static int roundsWon;    // Number of rounds won
    static int keys;         // Keys carried
    static int scrolls;      // Scrolls carried
    static int gold;         // Gold carried
    static int bombs;        // Bombs carried
    static int healthPacks;  // Health packs carried
    static int score;        // Current run score
    static int bestScore;    // Highest score reached

    static int viewRange;    // Distance on each axis within which isNearExit() reports true
    static int playerRow;    // Player's current row position on the board
    static int playerCol;    // Player's current column position on the board
    static int exitRow;      // Row position of the exit
    static int exitCol;      // Column position of the exit
    static int randomRow;    // Result row of pickFreeCell() / pickCellNearExit()
    static int randomCol;    // Result column of pickFreeCell() / pickCellNearExit()
    static int lastRow;      // Row of the last cell whose contents took effect
    static int lastCol;      // Column of the last cell whose contents took effect

    static Random random = new Random();

    // Main board: 35 rows × 30 columns.
    // Each cell holds a value indicating what occupies it.
    static int[][] cells = new int[35][30];

    // Visit history: 1 = the player has already been to this cell.
    static int[][] visited = new int[35][30];

    // Local view buffer: the 5-row × 6-col window shown around the player.
    // Cells the player has not visited yet show as -99.
    static int[][] viewCells = new int[5][6];

    // Four random spawn points chosen during level generation.
    static int[] spawnRows = new int[4];
    static int[] spawnCols = new int[4];

    /**
     * Returns the cell value the player is currently standing on.
     */
    public static int currentCell()
    {return cells[playerRow][playerCol];}

    /**
     * Returns the cell value one step in the given direction (with wrapping).
     * Does not modify any state.
     *
     * @param direction 0 = previous row, 1 = next row, 2 = next column, otherwise previous column
     */
    public static int cellInDirection(int direction) {
        // Pure lookup with the same wrapping as movePlayer's steps. For example, direction 0 from
        // row 0 reads row 34.
        int nextRow;
        int nextCol;
        switch (direction) {
            case 0: {
                nextRow = (playerRow != 0) ? playerRow - 1 : 34;
                nextCol = playerCol;
                break;
            }
            case 1: {
                nextRow = (playerRow == 34) ? 0 : playerRow + 1;
                nextCol = playerCol;
                break;
            }
            case 2: {
                nextCol = (playerCol == 29) ? 0 : playerCol + 1;
                nextRow = playerRow;
                break;
            }
            default: {
                nextCol = (playerCol == 0) ? 29 : playerCol - 1;
                nextRow = playerRow;
                break;
            }
        }
        return cells[nextRow][nextCol];
    }

    /**
     * Performs a player action and returns a result code.
     * Actions 200–203 step to a neighbouring cell (with wrapping);
     * actions 210–213 use items and do not move the player.
     *
     * @param action           Action code
     * @param targetDirection  Target direction for action 213 (600–603)
     * @param unused           Not used
     */
    public static int movePlayer(int action, int targetDirection, int unused) {
        int result;
        int nextRow;
        int nextCol;

        // Step actions only choose a destination here. They are resolved after the switch. Item
        // actions use -99 as the destination to mean "no cell".
        switch (action) {
            case 200: {
                nextRow = (playerRow != 0) ? playerRow - 1 : 34;
                nextCol = playerCol;
                result = -1;
                break;
            }
            case 201: {
                nextRow = (playerRow == 34) ? 0 : playerRow + 1;
                nextCol = playerCol;
                result = -1;
                break;
            }
            case 202: {
                nextCol = (playerCol == 29) ? 0 : playerCol + 1;
                nextRow = playerRow;
                result = -1;
                break;
            }
            case 203: {
                nextCol = (playerCol == 0) ? 29 : playerCol - 1;
                nextRow = playerRow;
                result = -1;
                break;
            }
            case 210: {
                // Uses one scroll on a random neighbouring cell: 450 if it is the exit,
                // otherwise the cell is marked visited and the chosen direction (0-3) is returned.
                scrolls--;
                // -99 marks that no step follows. The itemAction check below skips resolution,
                // so these indices are never used to index the board.
                nextRow = -99;
                nextCol = -99;
                // The direction is random, not chosen by the player. Each case wraps at the board
                // edge like a normal step.
                switch (random.nextInt(4)) {
                    case 0: {
                        int throwRow;
                        if (playerRow == 34)
                        {throwRow = 0;}
                        else
                        {throwRow = playerRow + 1;}
                        if (throwRow == exitRow && playerCol == exitCol)
                        {result = 450;}
                        else
                        {setVisited(1, throwRow, playerCol);
                            result = 1;}
                        break;
                    }
                    case 1: {
                        int throwRow;
                        if (playerRow != 0)
                        {throwRow = playerRow - 1;}
                        else
                        {throwRow = 34;}
                        if (throwRow == exitRow && playerCol == exitCol)
                        {result = 450;}
                        else
                        {setVisited(1, throwRow, playerCol);
                            result = 0;}
                        break;
                    }
                    case 2: {
                        int throwCol;
                        if (playerCol == 29)
                        {throwCol = 0;}
                        else
                        {throwCol = playerCol + 1;}
                        if (playerRow == exitRow && throwCol == exitCol)
                        {result = 450;}
                        else
                        {setVisited(1, playerRow, throwCol);
                            result = 2;}
                        break;
                    }
                    default: {
                        int throwCol;
                        if (playerCol != 0)
                        {throwCol = playerCol - 1;}
                        else
                        {throwCol = 29;}
                        if (playerRow == exitRow && throwCol == exitCol)
                        {result = 450;}
                        else
                        {setVisited(1, playerRow, throwCol);
                            result = 3;}
                        break;
                    }
                }
                break;
            }
            case 211: {
                // Trades three keys for one health pack.
                keys -= 3;
                healthPacks++;
                result = 444;
                nextCol = -99;
                nextRow = -99;
                break;
            }
            case 212: {
                // Trades two bombs for one gold.
                bombs -= 2;
                gold++;
                result = 444;
                nextCol = -99;
                nextRow = -99;
                break;
            }
            case 213: {
                // Uses one gold on the neighbouring cell given by targetDirection.
                gold--;
                switch (targetDirection) {
                    case 600: {
                        nextRow = (playerRow != 0) ? playerRow - 1 : 34;
                        nextCol = playerCol;
                        break;
                    }
                    case 601: {
                        nextRow = (playerRow == 34) ? 0 : playerRow + 1;
                        nextCol = playerCol;
                        break;
                    }
                    case 602: {
                        nextCol = (playerCol == 29) ? 0 : playerCol + 1;
                        nextRow = playerRow;
                        break;
                    }
                    default: {
                        nextCol = (playerCol != 0) ? playerCol - 1 : 29;
                        nextRow = playerRow;
                        break;
                    }
                }
                // The exit holds 11, which lies in the 11-15 range. So the exit passes this test,
                // and the inner check gives it the 1000-point result 666.
                if (isMonsterCell(nextRow, nextCol)) {
                    if (nextRow == exitRow && nextCol == exitCol)
                    {score += 1000; result = 666;}
                    else
                    {score += 100;
                        // The cell becomes free (1). Another visit to it is then classified as
                        // 305.
                        cells[nextRow][nextCol] = 1;
                        if (visited[nextRow][nextCol] != 1) {
                            visited[nextRow][nextCol] = 1;
                            score += 50;
                            result = 556;
                        } else {
                            result = 555;
                        }}
                } else {
                    // Gold spent on an empty, already-seen cell costs 10 more points (result 743).
                    if (visited[nextRow][nextCol] != 1)
                    {visited[nextRow][nextCol] = 1; result = 444;}
                    else
                    {score -= 10; result = 743;}
                }
                break;
            }
            default:
                // Unknown action
                result = -1;
                nextCol = -99;
                nextRow = -99;
                break;
        }

        // Item actions do not resolve a move.
        boolean itemAction = (action == 210
                || action == 211
                || action == 212
                || action == 213);

        if (!itemAction) {
            // Look up what occupies the destination cell; stays -99 if the lookup is out of range.
            int nextCellType = -99;
            try {
                nextCellType = classifyCell(nextRow, nextCol);
            } catch (ArrayIndexOutOfBoundsException ignored) {
                // nextCellType stays -99
            }
            // Read before setVisited below. First sight and second sight must give different
            // results.
            boolean alreadySighted = (visited[nextRow][nextCol] == 1);

            // Mark the destination cell as seen, regardless of what it holds.
            if (!alreadySighted) {
                // Marking first means the first attempt on a 301, 302 or 303 cell only reveals it.
                // A repeated attempt then applies it and moves the player.
                setVisited(1, nextRow, nextCol);
            }

            // Resolve result based on cell contents and whether the player has seen it before.
            if (nextCellType == 305) {
                // Free cell — step onto it.
                playerRow = nextRow;
                playerCol = nextCol;
                result = 305;
            } else if (nextCellType == 304) {
                // Blocked cell.
                result = 304;
            } else if (nextCellType == 301 && !alreadySighted) {
                // Cell with a value 11–15, first sight.
                result = 350;
            } else if (nextCellType == 301 && alreadySighted) {
                // Cell with a value 11–15, already seen — apply its effect and step onto it.
                applyTileEffect(nextRow, nextCol);
                // lastRow and lastCol let clearLastCell clear this cell back to 1 afterwards.
                lastRow = nextRow;
                lastCol = nextCol;
                playerRow = nextRow;
                playerCol = nextCol;
                result = 352;
            } else if (nextCellType == 302 && !alreadySighted) {
                // Cell with a value 30 or 35, first sight.
                result = 302;
            } else if (nextCellType == 302 && alreadySighted) {
                // Cell with a value 30 or 35, already seen — step onto it.
                playerRow = nextRow;
                playerCol = nextCol;
                result = 354;
            } else if (nextCellType == 303 && !alreadySighted) {
                // Treasure, first sight.
                result = 303;
            } else if (nextCellType == 303 && alreadySighted) {
                // Treasure, already seen — collect it and step onto it.
                collectItem(nextRow, nextCol);
                lastRow = nextRow;
                lastCol = nextCol;
                playerRow = nextRow;
                playerCol = nextCol;
                result = 351;
            } else {
                // The exit or an unresolved lookup.
                result = 300;
            }
        }
        return result;
    }

    /** Applies the stat loss of the cell at (row, col) for values 12, 13 and 14. */
    public static void applyTileEffect(int row, int col) {
        // Only 12, 13 and 14 have an effect. Keys, gold and scrolls are clamped at 0.
        switch (cells[row][col]) {
            case 12:   keys--;        if (keys < 0)     keys = 0;     break;
            case 13:   gold--;        if (gold < 0)     gold = 0;     break;
            case 14:
                scrolls--;     if (scrolls < 0)     scrolls = 0;
                healthPacks--; break;
        }
    }

    public static void onNewBestScore() {}

    public static void updateBestScore() {
        // The record only increases. A tie does not trigger onNewBestScore.
        if (score > bestScore) {
            bestScore = score;
            onNewBestScore();
        }
    }

    /**
     *
     * @param statType  1 = health packs, 2 = keys, 3 = scrolls, 4 = bombs, 5 = gold, otherwise score
     * @return  The current value of the requested stat
     */
    public static int getStat(int statType) {
        switch (statType) {
            case 1:   return healthPacks;
            case 2:   return keys;
            case 3:   return scrolls;
            case 4:   return bombs;
            case 5:   return gold;
            default:  return score;
        }
    }

    /**
     * Adds the item of the treasure cell at (row, col) to the player's stock and awards points.
     *
     * @param row   Treasure cell row
     * @param col   Treasure cell column
     */
    public static void collectItem(int row, int col) {
        // Any value other than 20-22, which is 23 for treasure cells, gives gold and 5 points.
        switch (cells[row][col]) {
            case 20: keys++;        score += 10;  break;
            case 21: scrolls++;     score += 10;  break;
            case 22: bombs++;       score += 20;  break;
            default: gold++;        score += 5;   break;
        }
    }

    /**
     * Writes a cell value into the level grid at the given coordinates.
     * Ignores indices past the board's size.
     *
     * @param value  Cell value to write
     * @param row    Target row index
     * @param col    Target column index
     */
    public static void setCell(int value, int row, int col) {
        // Only the upper bounds are tested. A negative row or column still reaches the array
        // index.
        if (row < 35 && col < 30) {
            cells[row][col] = value;
        }
    }

    /**
     * Picks a random spawn location that is not on the exit row/column or player row/column.
     * Result is stored in spawnRows[index] / spawnCols[index].
     */
    public static void pickSpawnPoint(int index) {
        // Run after placeExit and placePlayer. The spawn point avoids their rows and columns, so
        // its blocker lines differ from theirs.
        int row;
        do {
            row = random.nextInt(35);
        } while (row == exitRow || row == playerRow);

        int col;
        do {
            col = random.nextInt(30);
        } while (col == exitCol || col == playerCol);
        spawnRows[index] = row;
        spawnCols[index] = col;
    }

    /**
     * Updates the 5×6 local view buffer (viewCells[][]) starting at the given offset
     * before the player's position. Wraps around board edges. Cells the player
     * hasn't visited yet are stored as -99.
     *
     * @param rowOffset  Rows above the player where the window starts
     * @param colOffset  Columns left of the player where the window starts
     */
    public static void markVisibleArea(int rowOffset, int colOffset) {
        // Coordinates are wrapped once only, so offsets must be under 35 rows and 30 columns.
        // Example: playerRow 1 with rowOffset 2 gives -1, which becomes 34.
        int windowRow = playerRow - rowOffset;
        int windowCol = playerCol - colOffset;

        // Wrap coordinates around the board edges.
        if (windowRow < 0)
        {windowRow = playerRow - rowOffset + 35;}
        if (windowCol < 0)
        {windowCol = playerCol - colOffset + 30;}

        // Fill the 5-row × 6-col view buffer from top-left to bottom-right.
        int viewRow = 0;
        // This is the window's starting (leftmost) column. It is restored at the start of each
        // view row.
        int leftEdge = windowCol;
        while (viewRow < 5) {
            for (int viewCol = 0; viewCol < 6; viewCol++) {
                if (visited[windowRow][windowCol] == 0) {
                    viewCells[viewRow][viewCol] = -99;
                } else {
                    viewCells[viewRow][viewCol] = cells[windowRow][windowCol];
                }
                windowCol++;
                if (windowCol > 29)
                {windowCol = 0;}
            }
            windowRow++;
            if (windowRow > 34)
            {windowRow = 0;}
            viewRow++;
            windowCol = leftEdge;
        }
    }

    /**
     * Marks a single cell as visited or unvisited in the history grid.
     * Ignores indices past the board's size.
     *
     * @param value  1 = visited, 0 = not yet visited
     * @param row    Target row
     * @param col    Target column
     */
    public static void setVisited(int value, int row, int col) {
        if (row < 35 && col < 30) {
            visited[row][col] = value;
        }
    }

    /** Returns the cell value at a position within the local view buffer. */
    public static int getViewCell(int viewRow, int viewCol)
    {return viewCells[viewRow][viewCol];}

    /**
     * Sets up a fresh level: clears the board, places the exit, the player
     * and all items based on the current difficulty.
     */
    public static void startNewGame() {
        // Order matters. The barrier and blocker lines (99) are laid before the random placements.
        // pickFreeCell accepts only 0 or 1, so items never land on those lines. clearBlockerMarks
        // later turns the lines into open corridors (1).
        clearBoard();
        placeExit();
        placePlayer();
        placeBarriers();
        placeSpawnBlockers();
        markNeighborBlocks();

        // The exit and player cells are written after the barriers so the 99 lines do not
        // overwrite them. 11 also keeps pickFreeCell away from the exit.
        setCell(11, exitRow, exitCol);
        setCell(10, playerRow, playerCol);

        placeFood();
        placeGems();

        // Item counts depend on the difficulty level.
        switch (difficulty) {
            case 1: {
                placeRocks(4); placeTraps(3); placeHazards(320); placeChests(45); placeTreasures(22);
                break;
            }
            case 2: {
                placeRocks(3); placeTraps(2); placeHazards(340); placeChests(55); placeTreasures(18);
                break;
            }
            default: {
                placeRocks(2); placeTraps(2); placeHazards(360); placeChests(65); placeTreasures(10);
                break;
            }
        }

        clearBlockerMarks();
        fillEmptyCells();

        // The start cell was 10 during placement so nothing landed on it. It is now an ordinary
        // visited free cell.
        visited[playerRow][playerCol] = 1;
        setCell(1, playerRow, playerCol);

        // Example: difficulty 1 starts with 2 keys, 2 scrolls, 3 gold and 3 health packs.
        // Difficulty 3 starts with 0 keys and 0 scrolls.
        keys      = 4 - difficulty - 1;
        scrolls   = 4 - difficulty - 1;
        gold      = 4 - difficulty;
        bombs     = 0;
        healthPacks = 4 - difficulty;

        // viewRange is 1-3 and is chosen again for each level.
        viewRange = random.nextInt(3) + 1;
    }

    /**
     * Fills count random free cells with randomly chosen monster types.
     * @param count  Number of monsters to place
     */
    public static void placeHazards(int count) {
        for (int i = 0; i < count; i++) {
            pickFreeCell();
            setCell(randomMonsterType(), randomRow, randomCol);
        }
    }

    /**
     * Classifies the cell at (row, col): 300 = exit, 304 = blocked, 301 = value 11–15,
     * 303 = treasure, 302 = value 30 or 35, 305 = free.
     */
    public static int classifyCell(int row, int col) {
        // The exit is tested first. It is impassable, so otherwise it would be reported as 304
        // rather than 300.
        if (!isPassable(row, col)) {
            if (row == exitRow && col == exitCol)
                return 300;
            return 304;
        }
        if (isMonsterCell(row, col))
            return 301;
        if (isTreasureCell(row, col))
            return 303;
        if (isRockOrTrapCell(row, col))
            return 302;
        return 305;
    }

    /** Refreshes the best-score record. */
    public static void refreshBestScore()
    {updateBestScore();}

    /**
     * Fills count random free cells with randomly chosen small item encounters
     * @param count  Number of items to place
     */
    public static void placeChests(int count) {
        for (int i = 0; i < count; i++) {
            pickFreeCell();
            setCell(randomSmallItem(), randomRow, randomCol);
        }
    }

    /** Resets the score to zero. */
    public static void resetScore() {score = 0;}

    /**
     * Fills count random free cells with randomly chosen treasure items
     * @param count  Number of items to place
     */
    public static void placeTreasures(int count) {
        for (int i = 0; i < count; i++) {
            pickFreeCell();
            setCell(randomTreasure(), randomRow, randomCol);
        }
    }

    /**
     * Returns true if the cell at (row, col) is inside the board and holds neither
     * a value in 40–77 nor the exit (11).
     */
    public static boolean isPassable(int row, int col) {
        boolean passable = false;
        boolean withinBounds = row < 35 && col < 30;
        if (withinBounds) {
            int cellType = cells[row][col];
            // The range 40-77 covers gems (40), food (50) and monsters (60-77), so all of these
            // block movement.
            passable = !(cellType >= 40 && cellType <= 77);
            // Exit cell is not passable during normal movement.
            if (cellType == 11)
                return false;
        }
        return passable;
    }

    /** Resets all cells and visit flags to 0 (empty board). */
    public static void clearBoard() {
        for (int row = 0; row < 35; row++) {
            for (int col = 0; col < 30; col++) {
                cells[row][col]   = 0;
                visited[row][col] = 0;
            }
        }
    }

    public static void placeRocks(int count) {
        for (int i = 0; i < count; i++) {
            // pickCellNearExit also accepts 99. This must run before clearBlockerMarks, or the
            // placement near the exit could spin.
            pickCellNearExit();
            setCell(30, randomRow, randomCol);
        }
    }

    /** Returns true if (row, col) holds a value in 11–15. */
    public static boolean isMonsterCell(int row, int col) {
        boolean isMonster = false;
        if (row < 35 && col < 30) {
            int cellType = cells[row][col];
            if (cellType >= 11 && cellType <= 15)
                isMonster = true;
        }
        return isMonster;
    }

    /** Picks a uniformly random cell holding 0 or 1 and stores it in randomRow/randomCol. */
    public static void pickFreeCell() {
        // Rejection sampling. The loop never ends if no cell holds 0 or 1.
        int row, col, cellType;
        do {
            row = random.nextInt(35);
            col = random.nextInt(30);
            cellType = cells[row][col];
        } while (cellType != 0 && cellType != 1);
        randomRow = row;
        randomCol = col;
    }

    public static void placeTraps(int count) {
        for (int i = 0; i < count; i++) {
            pickCellNearExit();
            setCell(35, randomRow, randomCol);
        }
    }

    /** Returns true if (row, col) contains a treasure (20–23). */
    public static boolean isTreasureCell(int row, int col) {
        boolean isTreasure = false;
        if (row < 35 && col < 30) {
            int cellType = cells[row][col];
            if (cellType >= 20 && cellType <= 23)
                isTreasure = true;
        }
        return isTreasure;
    }

    /**
     * Picks a random cell holding 99, 0 or 1 that lies within a random distance (1–5)
     * of the exit on both axes, and stores it in randomRow/randomCol.
     */
    public static void pickCellNearExit() {
        // The radius is drawn once per call. A radius of 1 allows only the 3x3 area around the
        // exit. Distance here does not wrap around the edges.
        int maxOffset = random.nextInt(5) + 1;
        int row, col, rowDist, colDist, cellType;
        do {
            row = random.nextInt(35);
            col = random.nextInt(30);
            rowDist = (row > exitRow) ? (row - exitRow) : (exitRow - row);
            colDist = (col > exitCol) ? (col - exitCol) : (exitCol - col);
            cellType = cells[row][col];
        } while (!(rowDist <= maxOffset && colDist <= maxOffset)
                || (cellType != 99 && cellType != 0 && cellType != 1));
        randomRow = row;
        randomCol = col;
    }

    /** Returns true if (row, col) holds a rock (30) or a trap (35). */
    public static boolean isRockOrTrapCell(int row, int col) {
        boolean isRockOrTrap = false;
        if (row < 35 && col < 30) {
            int cellType = cells[row][col];
            if (cellType == 30 || cellType == 35)
                isRockOrTrap = true;
        }
        return isRockOrTrap;
    }

    /** Replaces all 99 (blocker) marks with free cells (1). */
    public static void clearBlockerMarks() {
        for (int row = 0; row < 35; row++)
            for (int col = 0; col < 30; col++)
                if (cells[row][col] == 99)
                    cells[row][col] = 1;
    }

    /** Fills any remaining empty cells (0) with free cells (1) after item placement. */
    public static void fillEmptyCells() {
        for (int row = 0; row < 35; row++)
            for (int col = 0; col < 30; col++)
                if (cells[row][col] == 0)
                    cells[row][col] = 1;
    }

    /** Clears the last cell whose contents took effect back to a free cell. */
    public static void clearLastCell() {
        // Uses whatever lastRow and lastCol were last set by movePlayer.
        setCell(1, lastRow, lastCol);
    }

    /** Picks a random start position at least 10 cells away from the exit on each axis. */
    public static void placePlayer() {
        // Distance is measured without wrapping. Example: exitRow 30 allows only rows 0-20. The
        // row == exitRow test is already covered by the distance test.
        int minDistance = 10; // must be at least this many cells from exit
        int row, col;
        do {
            row = random.nextInt(35);
        } while (row == exitRow || Math.abs(row - exitRow) < minDistance);
        do {
            col = random.nextInt(30);
        } while (col == exitCol || Math.abs(col - exitCol) < minDistance);
        playerRow = row;
        playerCol = col;
    }

    /** Picks a random cell for the exit. */
    public static void placeExit() {
        exitRow = random.nextInt(35);
        exitCol = random.nextInt(30);
    }

    /** Marks the rows and columns of the exit and the player with 99. */
    public static void placeBarriers() {
        for (int row = 0; row < 35; row++)
            setCell(99, row, exitCol);
        for (int col = 0; col < 30; col++)
            setCell(99, exitRow, col);
        for (int row = 0; row < 35; row++)
            setCell(99, row, playerCol);
        for (int col = 0; col < 30; col++)
            setCell(99, playerRow, col);
    }

    /** Generates 4 random spawn points and marks their rows and columns with 99. */
    public static void placeSpawnBlockers() {
        // All four spawn points are picked before any blocker line is drawn.
        for (int i = 0; i < 4; i++)
            pickSpawnPoint(i);
        for (int i = 0; i < 4; i++) {
            for (int row = 0; row < 35; row++)
                setCell(99, row, spawnCols[i]);
            for (int col = 0; col < 30; col++)
                setCell(99, spawnRows[i], col);
        }
    }

    /** Moves the player to one of the 4 spawn points chosen at level generation. */
    public static void movePlayerToSpawn() {
        // nextInt(4) yields 0-3, so exactly one case always applies.
        switch (random.nextInt(4)) {
            case 0:  playerRow = spawnRows[0]; playerCol = spawnCols[0]; break;
            case 1:  playerRow = spawnRows[1]; playerCol = spawnCols[1]; break;
            case 2:  playerRow = spawnRows[2]; playerCol = spawnCols[2]; break;
            case 3:  playerRow = spawnRows[3]; playerCol = spawnCols[3]; break;
        }
        setVisited(1, playerRow, playerCol);
    }

    /** Marks the 4 diagonal neighbors of both the exit and the player as blocked. */
    public static void markNeighborBlocks() {
        int row, col;

        // Diagonals around the exit
        row = exitRow - 1; if (row < 0) row = 34;
        col = exitCol - 1; if (col < 0) col = 29;
        setCell(99, row, col);
        col = exitCol + 1; if (col == 30) col = 0;
        setCell(99, row, col);
        row = exitRow + 1; if (row == 35) row = 0;
        col = exitCol - 1; if (col < 0) col = 29;
        setCell(99, row, col);
        col = exitCol + 1; if (col == 30) col = 0;
        setCell(99, row, col);

        // Diagonals around the player
        row = playerRow - 1; if (row < 0) row = 34;
        col = playerCol - 1; if (col < 0) col = 29;
        setCell(99, row, col);
        col = playerCol + 1; if (col == 30) col = 0;
        setCell(99, row, col);
        row = playerRow + 1; if (row == 35) row = 0;
        col = playerCol - 1; if (col < 0) col = 29;
        setCell(99, row, col);
        col = playerCol + 1; if (col == 30) col = 0;
        setCell(99, row, col);
    }

    /** Scatters 2–7 food tiles (50) across the level. */
    public static void placeFood() {
        int count = random.nextInt(6) + 2;
        for (int i = 0; i < count; i++) {
            pickFreeCell();
            setCell(50, randomRow, randomCol);
        }
    }

    /** Scatters 2–9 gem tiles (40) across the level. */
    public static void placeGems() {
        int count = random.nextInt(8) + 2;
        for (int i = 0; i < count; i++) {
            pickFreeCell();
            setCell(40, randomRow, randomCol);
        }
    }

    /** Returns a random monster type value (60–77). */
    public static int randomMonsterType() {
        int result;
        // Yields 1-15. Cases 13-15 all map to 77, so 77 is three times as likely as each other
        // value.
        switch (random.nextInt(15) + 1) {
            case 1:  result = 60; break;
            case 2:  result = 61; break;
            case 3:  result = 62; break;
            case 4:  result = 65; break;
            case 5:  result = 66; break;
            case 6:  result = 67; break;
            case 7:  result = 68; break;
            case 8:  result = 69; break;
            case 9:  result = 70; break;
            case 10: result = 71; break;
            case 11: result = 75; break;
            case 12: result = 76; break;
            default: result = 77;
        }
        return result;
    }

    /** Returns a random small-item value (12–15). */
    public static int randomSmallItem() {
        int result;
        switch (random.nextInt(4) + 1) {
            case 1:  result = 12;  break;
            case 2:  result = 13;  break;
            case 3:  result = 14;  break;
            default: result = 15;
        }
        return result;
    }

    /** Returns a random treasure value (20–23). */
    public static int randomTreasure() {
        int result;
        switch (random.nextInt(4) + 1) {
            case 1:  result = 20; break;
            case 2:  result = 21; break;
            case 3:  result = 22; break;
            default: result = 23;
        }
        return result;
    }

    /** Returns true if the player is within viewRange of the exit on both axes. */
    public static boolean isNearExit() {
        int rowDist, colDist;
        // Plain distance without wrapping. An exit just across an edge does not count as near.
        rowDist = (playerRow >= exitRow) ? (playerRow - exitRow) : (exitRow - playerRow);
        colDist = (playerCol >= exitCol) ? (playerCol - exitCol) : (exitCol - playerCol);
        return rowDist <= viewRange && colDist <= viewRange;
    }

    /** Returns the current game difficulty level. */
    public static int getDifficulty() {return difficulty;}

    /** Returns the number of rounds won. */
    public static int getRoundsWon() {return roundsWon;}

    /** Resets the game state to defaults for a new session. */
    public void resetGame() {
        // Unlike startNewGame, this resets session-wide values and not the board.
        difficulty = 1;
        roundsWon  = 0;
        bestScore  = 0;
        score      = 0;
    }

}
