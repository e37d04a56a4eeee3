package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A section is a SectionLeaf or a SectionGroup. Groups form a tree through getParent and
 * getChildren.
 */
public interface Section {

    interface SectionLeaf extends Section {

    }

    interface SectionGroup extends Section {

        SectionGroup getParent();

        List<SectionGroup> getChildren();

    }

    /**
     * @return whether or not the section is hidden.
     */
    boolean isHidden();

    /**
     * @return the start of the section.
     */
    int start();

    /**
     * @return the section level.
     */
    int getLevel();

    /**
     * @return a map of attributes associated with the section.
     */
    Map<String, String> getAttributes();

    /**
     * @return the section group.
     */
    SectionGroup getGroup();

    /**
     * @return the section name.
     */
    String name();

    /**
     * @return whether or not the section is closed.
     */
    boolean isClosed();

}
