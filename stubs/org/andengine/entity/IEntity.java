/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity;

/** What a modifier changes on the entity that it runs on. */
public interface IEntity {
    void setX(float pX);

    void setY(float pY);

    void setAlpha(float pAlpha);

    void setScale(float pScale);

    void setRotation(float pRotation);
}
