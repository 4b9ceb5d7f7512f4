package app.nav;

public interface ItemChangeListener {
}
