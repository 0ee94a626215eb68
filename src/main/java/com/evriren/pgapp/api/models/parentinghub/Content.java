/*
 * Represents a tree node: each Content holds a list of child Content nodes, so nesting can reach
 * any depth, along with a node type string, a text value, untyped data and an untyped list of
 * marks.
 */
package com.evriren.pgapp.api.models.parentinghub;

import java.util.List;

public class Content {
    private List<Content> content;
    /**
     * Typed as Object, so callers must check and cast whatever is stored here.
     */
    private Object data;
    private List<Object> marks;
    private String noteType;
    private String value;

    public List<Content> getContent() {
        return this.content;
    }

    public Object getData() {
        return this.data;
    }

    public List<Object> getMarks() {
        return this.marks;
    }

    public String getNoteType() {
        return this.noteType;
    }

    public String getValue() {
        return this.value;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMarks(List<Object> marks) {
        this.marks = marks;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
