package base;

/**
 * The common root of the views a presenter is attached to.
 */
public interface BaseView {
}
