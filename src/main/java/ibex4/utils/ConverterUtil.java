package ibex4.utils;

public class ConverterUtil
{
    public final static int PTS_TO_MPS = 1000; // there are this many mps to the pt
    public final static float PTS_TO_MPSf = 1000f; // there are this many mps to the pt
    public final static double PX_TO_MPS = 800.0;
    public final static float PX_TO_MPSf = 800f;
    public final static int  PC_TO_MPS = 12000; // there are this many mps to the pica
    public final static int  PC_TO_PT = 12; // there are this many pts to the pica
    public final static float PT_TO_PC = 1 / 12f; // pts to picas
    public final static float PC_TO_MPSf = 12000f; // picas to mps
    public final static float MPS_TO_TWIPSf = 1/50f; // mps to twips
    public final static float PTS_TO_CMf = 0.035277776f; // pts to cm
    public final static int INCHES_TO_MPS = 72000; // there are this many mps to an inch
    public final static float IN_TO_CMf = 2.54f;
    public final static float IN_TO_PTSf = 72f;
    public final static int IN_TO_PTS = 72;
    public final static float PTS_TO_IN = 1 / IN_TO_PTSf;
    public final static float MM_TO_PTS = 2.834467f;
    public final static float MM_TO_MPS = 2834.467f;

    public final static float CM_TO_MPS = 28344.67f;
    public final static float CM_TO_PTS = 28.34467f;
    public final static float MPS_TO_CM = 3.528e-05f;
    public final static float MPS_TO_PTS = 1 / PTS_TO_MPSf;

    public final static float MM_TO_MPSf = 2834.467f; // mm to mps

    // convert millimeters to millipoints
    public static int mmToMps(int mm)
    {
        return (int)(mm * MM_TO_MPSf);
    }
}
