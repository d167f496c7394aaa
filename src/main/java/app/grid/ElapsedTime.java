/*
 * Splits a millisecond duration into whole hours, minutes and seconds and formats them as
 * zero-padded HH:MM:SS; for example 3725000 ms gives 3725 s, then 1 h, 2 min and 5 s, printed as
 * "01:02:05".
 */
package app.grid;

import java.util.Locale;

public class ElapsedTime {
    public final int hours;
    public final int minutes;
    public final int seconds;

    public ElapsedTime(long millis) {
        int totalSeconds = (int)millis / 1000;
        this.hours = totalSeconds / 3600;
        int remainder = totalSeconds % 3600;
        this.minutes = remainder / 60;
        this.seconds = remainder % 60;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%02d",this.hours)
                + ":" + String.format(Locale.US, "%02d",this.minutes)
                + ":" + String.format(Locale.US, "%02d",this.seconds);
    }
}
