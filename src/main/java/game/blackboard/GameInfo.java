package game.blackboard;

/**
 * Klasa przechowywująca informacje potrzebne do zrobienia i wczytywania save'a
 */
public class GameInfo {
    /**
     * Informacja, ile jest wszystkich rozdziałow
     */
    public int allChapters;
    /**
     * Id ostatniego odblokowanego levelu w rozdziale, gdzie indeks jest id rozdziału. W 0 jest rozdział 1.
     */
    public int[] levelsIn;

    /**
     * The array is kept as passed, not copied, so later changes by the caller show up here; index
     * 0 holds chapter 1.
     */
    public GameInfo(int allChapters, int[] levelIn) {
        this.allChapters = allChapters;
        this.levelsIn = levelIn;
    }
}
