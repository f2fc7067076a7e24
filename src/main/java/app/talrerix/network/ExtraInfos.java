/*
 * Holds a plant's description, an image list and eleven ExtraInfo sections as public, mutable
 * fields, with value equality over all of them. equals and hashCode cover the same twelve fields,
 * so equal objects always hash alike. Changing a field after the object is placed in a hash-based
 * set or map changes its hash code.
 */
package app.talrerix.network;

import solmenia.app.talrerix.model.ExtraInfo;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ExtraInfos {
    /**
     * Raw ArrayList, so equality compares its elements in order using their own equals.
     */
    public ArrayList images;
    public ExtraInfo bark;
    public ExtraInfo conditions;
    public String description;
    public ExtraInfo fruit;
    public ExtraInfo landscape;
    public ExtraInfo leaves;
    public ExtraInfo poisonous;
    public ExtraInfo stem;
    public ExtraInfo traits;
    public ExtraInfo flowers;
    public ExtraInfo attributes;

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value;
     * the chain stops at the first field that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraInfos)) {
            return false;
        }
        ExtraInfos extraInfos = (ExtraInfos) obj;
        if (!Intrinsics.areEqual(this.description, extraInfos.description) || !Intrinsics.areEqual(this.images, extraInfos.images) || !Intrinsics.areEqual(this.attributes, extraInfos.attributes) || !Intrinsics.areEqual(this.traits, extraInfos.traits) || !Intrinsics.areEqual(this.conditions, extraInfos.conditions) || !Intrinsics.areEqual(this.fruit, extraInfos.fruit) || !Intrinsics.areEqual(this.flowers, extraInfos.flowers) || !Intrinsics.areEqual(this.leaves, extraInfos.leaves) || !Intrinsics.areEqual(this.bark, extraInfos.bark) || !Intrinsics.areEqual(this.stem, extraInfos.stem) || !Intrinsics.areEqual(this.landscape, extraInfos.landscape) || !Intrinsics.areEqual(this.poisonous, extraInfos.poisonous)) {
            return false;
        }
        return true;
    }

    /**
     * Each step adds a field's hash (0 for null) and multiplies by 31, in the order description,
     * images, attributes, traits, conditions, fruit, flowers, leaves, bark, stem, landscape,
     * poisonous; the last field is added without a multiply, and int overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        String description = this.description;
        // Example: with only description set, the result is description.hashCode() × 31^11 wrapped
        // to int, because every later step adds 0 and multiplies again.
        int result = (description == null ? 0 : description.hashCode()) * 31;
        ArrayList images = this.images;
        result = (result + (images == null ? 0 : images.hashCode())) * 31;
        ExtraInfo attributes = this.attributes;
        result = (result + (attributes == null ? 0 : attributes.hashCode())) * 31;
        ExtraInfo traits = this.traits;
        result = (result + (traits == null ? 0 : traits.hashCode())) * 31;
        ExtraInfo conditions = this.conditions;
        result = (result + (conditions == null ? 0 : conditions.hashCode())) * 31;
        ExtraInfo fruit = this.fruit;
        result = (result + (fruit == null ? 0 : fruit.hashCode())) * 31;
        ExtraInfo flowers = this.flowers;
        result = (result + (flowers == null ? 0 : flowers.hashCode())) * 31;
        ExtraInfo leaves = this.leaves;
        result = (result + (leaves == null ? 0 : leaves.hashCode())) * 31;
        ExtraInfo bark = this.bark;
        result = (result + (bark == null ? 0 : bark.hashCode())) * 31;
        ExtraInfo stem = this.stem;
        result = (result + (stem == null ? 0 : stem.hashCode())) * 31;
        ExtraInfo landscape = this.landscape;
        result = (result + (landscape == null ? 0 : landscape.hashCode())) * 31;
        ExtraInfo poisonous = this.poisonous;
        return result + (poisonous != null ? poisonous.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields print in the hashCode order, not declaration order, and null fields print as
        // "null".
        return "ExtraInfos(description=" + this.description + ", images=" + this.images + ", attributes=" + this.attributes + ", traits=" + this.traits + ", conditions=" + this.conditions + ", fruit=" + this.fruit + ", flowers=" + this.flowers + ", leaves=" + this.leaves + ", bark=" + this.bark + ", stem=" + this.stem + ", landscape=" + this.landscape + ", poisonous=" + this.poisonous + ')';
    }
}
