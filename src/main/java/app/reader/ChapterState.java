/*
 * Models a chapter's loading state as a fixed set of subclasses. Initial and Idle are singletons
 * that carry no chapter and hold -1. Process, Complete and Error are value types tagged with a
 * chapter number. A value type equals only another instance of the same subclass with the same
 * number, so Complete(3) equals another Complete(3) but not Error(3); the singletons rely on
 * identity equality.
 */
package app.reader;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ChapterState {
    /**
     * Set by every subclass through the constructor, with -1 for Idle and Initial.
     */
    private final int chapterNumber;

    /**
     * The marker argument is ignored; subclasses pass null, and the call just forwards to the
     * private constructor.
     */
    public ChapterState(int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(i);
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    private ChapterState(int i) {
        this.chapterNumber = i;
    }

    public static final class Idle extends ChapterState {
        public static final Idle INSTANCE = new Idle();

        /**
         * Does not override equals, so only the single INSTANCE equals itself.
         */
        private Idle() {
            super(-1, null);
        }
    }

    public static final class Complete extends ChapterState {
        /**
         * Holds the same value as the base field; the overridden getter and equals read this local
         * copy.
         */
        private final int chapterNumber;

        public Complete(int i) {
            super(i, null);
            this.chapterNumber = i;
        }

        @Override
        public int getChapterNumber() {
            return this.chapterNumber;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Complete)) {
                return false;
            }
            // Equality ignores identity, so separately created Complete(5) instances compare equal
            // and hash the same.
            return this.chapterNumber == ((Complete) obj).chapterNumber;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.chapterNumber);
        }

        @Override
        public String toString() {
            return "Complete(chapterNumber=" + this.chapterNumber + ")";
        }
    }

    public static final class Error extends ChapterState {
        private final int chapterNumber;

        public Error(int i) {
            super(i, null);
            this.chapterNumber = i;
        }

        @Override
        public int getChapterNumber() {
            return this.chapterNumber;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            // Follows the same rule as Complete: an Error equals only another Error for the same
            // chapter.
            return this.chapterNumber == ((Error) obj).chapterNumber;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.chapterNumber);
        }

        @Override
        public String toString() {
            return "Error(chapterNumber=" + this.chapterNumber + ")";
        }
    }

    public static final class Initial extends ChapterState {
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super(-1, null);
        }
    }

    public static final class Process extends ChapterState {
        private final int chapterNumber;

        public Process(int i) {
            super(i, null);
            this.chapterNumber = i;
        }

        @Override
        public int getChapterNumber() {
            return this.chapterNumber;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Process)) {
                return false;
            }
            // A Process state for chapter 2 differs from Complete(2) and Error(2), because the
            // instanceof check rejects other subclasses.
            return this.chapterNumber == ((Process) obj).chapterNumber;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.chapterNumber);
        }

        @Override
        public String toString() {
            return "Process(chapterNumber=" + this.chapterNumber + ")";
        }
    }
}
