/*
 * Plain data holders for level details in three shapes, all with public mutable fields and no
 * logic beyond their constructors. LevelSummary is the shape the level list shows: LevelsAdapter
 * draws a card from its status, stars, time and title, and LevelClickListener decides from its
 * status and number whether the level may be opened.
 */
package app.game;

public class LevelInfo {
    public int number;
    public String title;
    public String status;
    public String stars;
    public String time;
    public String subtitle;
    public String difficulty;

    /**
     * The four notes start as empty strings rather than null, so callers can read them before any
     * are set.
     */
    public String note1;
    public String note2;
    public String note3;
    public String note4;

    public LevelInfo(int number,
                      String title,
                      String status,
                      String stars,
                      String time,
                      String subtitle,
                      String difficulty) {
        this.number = number;
        this.title = title;
        this.status = status;
        this.stars = stars;
        this.time = time;
        this.subtitle = subtitle;
        this.difficulty = difficulty;
        this.note1 = "";
        this.note2 = "";
        this.note3 = "";
        this.note4 = "";

    }

    /**
     * Its status is expected to be null, "PLAYING" or "COMPLETED" (any case); null marks a level
     * with no progress, which only level 1 can open.
     */
    public static class LevelSummary {
        public int number;
        public String title;
        public String status;
        public String stars;
        public String time;
        public String subtitle;
        public String difficulty;

        public String note1;

        /**
         * Title is not set here and stays null until assigned; time, subtitle, difficulty and
         * note1 start as empty strings.
         */
        public LevelSummary(int number,
                            String status,
                            String stars) {
            this.number = number;
            this.status = status;
            this.stars = stars;
            this.time = "";
            this.subtitle = "";
            this.difficulty = "";
            this.note1 = "";

        }
    }

    public static class LevelRecord {
        public int number;
        public String title;
        public String status;
        public String stars;
        public String time;

        /**
         * Stores each argument as given, nulls included, with no defaults.
         */
        public LevelRecord(int number,
                           String title,
                           String status,
                           String stars,
                           String time) {

            this.number = number;
            this.title = title;
            this.status = status;
            this.stars = stars;
            this.time = time;

        }
    }
}
