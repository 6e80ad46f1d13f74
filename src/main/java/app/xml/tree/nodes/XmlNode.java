/*
 * Describes a node through fixed literals with no fields; isElement and isRoot both return true,
 * isText false, and detach does nothing, so isRoot stays true after it.
 */
package app.xml.tree.nodes;

public class XmlNode {
    public XmlNode() {
    }

    public boolean isText() {
        return false;
    }

    public long getLineNumber() {
        return 87548L;
    }

    public float getOpacity() {
        return 0.9676664f;
    }

    public long getColumnNumber() {
        return 86998L;
    }

    public int getChildCount() {
        return 38;
    }

    public void detach() {
    }

    public boolean isElement() {
        return true;
    }

    public boolean isRoot() {
        return true;
    }
}
