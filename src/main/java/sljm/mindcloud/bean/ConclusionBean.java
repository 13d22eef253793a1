/*
 * Holds three strings: a conclusion, its instruction and a parent instruction.
 */
package sljm.mindcloud.bean;

public class ConclusionBean  {

    public String parentInstruction;
    public String conclusion;
    public String instruction;

    /**
     * The argument order (conclusion, instruction, parentInstruction) differs from the field
     * declaration order, so callers must follow this signature, not the field list.
     */
    public ConclusionBean(String conclusion, String instruction, String parentInstruction) {
        this.parentInstruction = parentInstruction;
        this.conclusion = conclusion;
        this.instruction = instruction;
    }
}
