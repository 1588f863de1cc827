/*
 * Shares one mutable night-mode flag. dayNightInfo is a static interface constant, so every
 * implementer and caller reads and writes the same holder.
 */
package chat.rocket.android.directory.holder;

public interface IDayNightHolder {
    DayNightInfoHolder dayNightInfo = new DayNightInfoHolder();

    class DayNightInfoHolder {
        boolean isNightInfo;

        public boolean isNightInfo() {
            return isNightInfo;
        }

        public void setNightInfo(boolean isNightInfo) {
            this.isNightInfo = isNightInfo;
        }
    }
}
