/*
 * Declares an empty abstract base type with no members or behavior.
 */
package dalvezo.alex.bibleforchildren.view.epoxy;

public abstract class EpoxyBaseModel {
}
