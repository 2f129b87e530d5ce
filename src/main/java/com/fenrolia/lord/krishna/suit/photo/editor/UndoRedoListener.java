package com.fenrolia.lord.krishna.suit.photo.editor;

/**
 * Told after an undo or redo how many steps are left to undo and to redo.
 */
public interface UndoRedoListener {

    void undoDone(int pos);

    void redoDone(int pos);
}
