/*
 * Gson model of the home page's sudoku shortcuts: the top-level data array becomes a list of
 * items, each with an id and a display name.
 */
package com.lorlatro.baohui.c;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's sudoku shortcuts.
 */
public class SudokuResult {
    /**
     * Starts empty, so a response without the data key yields an empty list, not null.
     */
    @SerializedName("data")
    private List<SudokuItem> sudokuItems = new ArrayList<>();

    public List<SudokuItem> getSudokuItems() {
        return sudokuItems;
    }

    public static class SudokuItem {
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
