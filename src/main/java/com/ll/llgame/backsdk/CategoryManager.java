/*
 * A single lock-guarded list of categories, shared by all callers through Companion.getInstance().
 * Readers get a copy of the list, while writers replace it, append to it or rename an entry. Every
 * operation finds entries by id, and the first match wins.
 */
package com.ll.llgame.backsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The game categories of the game tab, one list tab each, in server order. The first reply of the
 * game tab's feed fills them; a category the user opened from elsewhere is added at the end.
 */
public final class CategoryManager {

    public static final Companion Companion = new Companion();

    private static final CategoryManager INSTANCE = new CategoryManager();

    /**
     * Guarded by this instance's monitor; every public method that touches it is synchronized.
     */
    private final List<Category> categories = new ArrayList<>();

    private CategoryManager() {
    }

    public synchronized List<Category> getCategories() {
        // Returns a copy, so callers can iterate or change it without the lock. The Category
        // objects are shared, so a later rename shows through.
        return new ArrayList<>(categories);
    }

    /** Replaces the list with the server's categories. */
    public synchronized void setCategories(List<Category> newCategories) {
        // A null list empties the categories.
        categories.clear();
        if (newCategories != null) {
            categories.addAll(newCategories);
        }
    }

    public synchronized boolean hasCategory(long categoryId) {
        return find(categoryId) != null;
    }

    /** Appends the category unless one with this id is already there. */
    public synchronized void addCategory(long categoryId, String name) {
        // An existing id keeps its old name; setCategoryName is the way to rename it.
        if (find(categoryId) == null) {
            categories.add(new Category(categoryId, name));
        }
    }

    /**
     * Names the category with this id. An id not in the list takes over the last category (the slot
     * kept for a custom category).
     */
    public synchronized void setCategoryName(long categoryId, String name) {
        Category category = find(categoryId);
        if (category != null) {
            category.name = name;
        } else if (!categories.isEmpty()) {
            // Example: with ids 1, 2 and 3, setCategoryName(9, "X") gives 1, 2 and 9 named X,
            // dropping category 3; on an empty list the category is simply added.
            categories.set(categories.size() - 1, new Category(categoryId, name));
        } else {
            categories.add(new Category(categoryId, name));
        }
    }

    private Category find(long categoryId) {
        for (Category category : categories) {
            // Linear scan; if setCategories brought duplicate ids, the first one wins for lookups
            // and renames.
            if (category.categoryId == categoryId) {
                return category;
            }
        }
        return null;
    }

    public static final class Category {
        private final long categoryId;
        private String name;

        public Category(long categoryId, String name) {
            this.categoryId = categoryId;
            this.name = name;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public CategoryManager getInstance() {
            return INSTANCE;
        }
    }
}
