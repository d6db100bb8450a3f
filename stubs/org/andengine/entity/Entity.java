/* Stand-in for AndEngine (org.andengine), which no registry serves here: see README. No GL, no drawing. */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.EntityModifier;

/**
 * A node of the scene: a position relative to its parent, a size, alpha, and scale and rotation
 * about its centre. Each update runs its modifiers, then its children's.
 */
public class Entity implements IEntity {
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<>();
    private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<>();
    private float mX, mY, mWidth, mHeight, mRotation;
    private float mAlpha = 1, mScale = 1;
    private int mTag;

    public Entity() {
    }

    public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public Entity getParent() {
        return mParent;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChildByIndex(final int pIndex) {
        return mChildren.get(pIndex);
    }

    public void attachChild(final Entity pEntity) {
        if (pEntity.mParent != null) {
            throw new IllegalStateException("The entity already has a parent");
        }
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    /** False for null or an entity that is not a child of this one. */
    public boolean detachChild(final Entity pEntity) {
        if (pEntity == null || !mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.mParent = null;
        return true;
    }

    public void registerEntityModifier(final EntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    /** Runs the modifiers, dropping finished ones, then updates the children. */
    public void onUpdate(final float pSecondsElapsed) {
        for (final EntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (final Entity child : new ArrayList<>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** Converts scene coordinates to this entity's own, through every parent's position and scale. */
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        // Rotation is ignored here; AndEngine applies each entity's full transform, rotation
        // included.
        final float[] point = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
        point[0] = mWidth / 2 + (point[0] - mX - mWidth / 2) / mScale;
        point[1] = mHeight / 2 + (point[1] - mY - mHeight / 2) / mScale;
        return point;
    }

    public boolean contains(final float pX, final float pY) {
        final float[] point = convertSceneToLocalCoordinates(pX, pY);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= mWidth && point[1] <= mHeight;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    @Override
    public void setX(final float pX) {
        mX = pX;
    }

    @Override
    public void setY(final float pY) {
        mY = pY;
    }

    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setSize(final float pWidth, final float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public void setAlpha(final float pAlpha) {
        mAlpha = pAlpha;
    }

    @Override
    public void setScale(final float pScale) {
        mScale = pScale;
    }

    public float getRotation() {
        return mRotation;
    }

    @Override
    public void setRotation(final float pRotation) {
        mRotation = pRotation;
    }

    public int getTag() {
        return mTag;
    }

    public void setTag(final int pTag) {
        mTag = pTag;
    }
}
